/*
 * Shows the PDF's table of contents as a list of bookmarks. The host context must implement
 * PdfResultCallback, which onAttach checks before onCreate reads the bookmark list from it.
 * onCreate copies that list into TOC, and the adapter displays the same list instance. Tapping an
 * entry asks the host to jump to the bookmark's page and then closes through an interstitial ad.
 * The status bar height is passed in through the arguments and used as the toolbar's top padding.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.fragment.CleverAdFragment;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.utils.ListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.TOCAdapter;
import com.shockwave.pdfium.PdfDocument;

import java.util.ArrayList;
import java.util.List;

import unnamed.TocCloseAdListener;

@SuppressWarnings("all")
public class TOCFragment extends CleverAdFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String PARAM_STATUS_BAR_HEIGHT = "status_bar_height";

    /**
     * This is the list instance the adapter is built over, so its contents are the rows shown.
     * onDestroy clears it.
     */
    private final ArrayList<PdfDocument.Bookmark> TOC = new ArrayList<>();

    private int statusBarHeight;

    private PdfResultCallback pdfResultCallback;

    private TOCAdapter tocAdapter;

    private void clearToc() {
        TOC.clear();
    }

    private void finishFragment() {
        showRandomInterstitialAd(new TocCloseAdListener(this));
    }

    /**
     * Putting the height in the arguments Bundle lets it survive when the framework recreates the
     * fragment; onCreate reads it back, and it defaults to 0 when no arguments are set.
     */
    public static TOCFragment getInstance(int statusBarHeight) {
        TOCFragment instance = new TOCFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_STATUS_BAR_HEIGHT, statusBarHeight);
        instance.setArguments(args);
        return instance;
    }

    /**
     * A null or empty input leaves the current TOC unchanged rather than clearing it.
     */
    private void setTocList(List<PdfDocument.Bookmark> TOC) {
        if (ListUtil.nonEmpty(TOC)) {
            this.TOC.clear();
            this.TOC.addAll(TOC);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PdfResultCallback) {
            pdfResultCallback = (PdfResultCallback) context;
        } else {
            // Thrown when the host does not implement PdfResultCallback, which keeps onCreate from
            // dereferencing a null callback.
            throw new ClassCastException(
                    context.toString() + "must be implements PdfResultCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            statusBarHeight = args.getInt(PARAM_STATUS_BAR_HEIGHT);
        }
        setTocList(pdfResultCallback.getTocList());
        tocAdapter = new TOCAdapter(activity, TOC);
        tocAdapter.setOnItemClickListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_toc_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup toolbar = view.findViewById(R.id.tool_bar);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // The toolbar's clicks reach onClick, which acts only on back_btn, so a toolbar tap does
        // nothing more than consume the touch.
        toolbar.setOnClickListener(this);
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(tocAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finishFragment();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (tocAdapter != null) {
            PdfDocument.Bookmark item = tocAdapter.getItem(position);
            if (pdfResultCallback != null) {
                // The bookmark's page index is 0-based, as the reader's pages are.
                pdfResultCallback.onJumpToPage(item.getPageIdx());
            }
            // The fragment closes after a tap even when the callback is null.
            finishFragment();
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onLongItemClick(View view, int position) {
    }

    @Override
    public void onDestroy() {
        // The shared TOC list is emptied before the parent teardown runs.
        clearToc();
        super.onDestroy();
    }
}
