/*
 * Shows the PDF's pages as a grid of thumbnails. The host must implement PdfResultCallback, which
 * onAttach checks. onCreate takes the PdfFile from the host and builds a FragmentThumbnailsAdapter
 * over an empty list, with this fragment passed to it. Tapping a cell jumps a PdfReaderActivity
 * host to that position and then closes through an ad. The ad methods are overridden: the
 * back-press ad is limited to the FAN network, and a non-forced interstitial request only reports
 * a display error and then closed. onDestroy clears the image loader's cache when one is set.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.fragment.CleverAdFragment;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleSpanCount;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.ThumbnailsAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.lazyloader.ImageLoader;
import com.pelveno.pdfreader.allpdffile.pdfviewer.widget.WrapGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FragmentThumbnailsAdapter;
import unnamed.ThumbnailsCloseAdListener;

@SuppressWarnings("all")
public class ThumbnailsFragment extends CleverAdFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String PARAM_STATUS_BAR_HEIGHT = "status_bar_height";

    private int statusBarHeight;

    private PdfResultCallback pdfResultCallback;

    /**
     * Not assigned in this class. onDestroy clears its cache only when it is non-null.
     */
    public ImageLoader imageLoader;

    public PdfFile pdfFile;

    private ThumbnailsAdapter thumbnailsAdapter;

    /**
     * An extra time of 0 is passed to the allowShowAdBackPress check.
     */
    private void finishFragment() {
        showAdBackPress(new ThumbnailsCloseAdListener(this), 0);
    }

    public static ThumbnailsFragment getInstance(int statusBarHeight) {
        ThumbnailsFragment instance = new ThumbnailsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_STATUS_BAR_HEIGHT, statusBarHeight);
        instance.setArguments(args);
        return instance;
    }

    private void setPdfFile(PdfFile pdfFile) {
        this.pdfFile = pdfFile;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PdfResultCallback) {
            pdfResultCallback = (PdfResultCallback) context;
        } else {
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
        // pdfResultCallback is set in onAttach, which runs before onCreate. Otherwise onAttach
        // would already have thrown.
        this.pdfFile = pdfResultCallback.getPdfFile();
        // The adapter starts with an empty list and receives this fragment.
        thumbnailsAdapter = new FragmentThumbnailsAdapter(this, activity, new ArrayList<>());
        thumbnailsAdapter.setOnItemClickListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_thumbnails_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup toolbar = view.findViewById(R.id.tool_bar);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setOnClickListener(this);
        SimpleSpanCount spanCount = new SimpleSpanCount(4, 3);
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // The column count comes from SimpleSpanCount, worked out for the current activity.
        recyclerView.setLayoutManager(new WrapGridLayoutManager(activity, spanCount.getSpanCount(activity)));
        recyclerView.setAdapter(thumbnailsAdapter);
    }

    /**
     * When allowShowAdBackPress passes, the interstitial is requested from FAN alone. Otherwise a
     * non-null listener gets a display error and then closed, both with AdEnum.NONE, so the
     * caller's close path still runs. Any exception the listener throws is swallowed, and a null
     * listener gets nothing.
     */
    @Override
    public void showAdBackPress(IAdListener iAdListener, int extraTime) {
        if (this.allowShowAdBackPress(extraTime)) {
            this.loadAndShowInterstitial(iAdListener, Collections.singletonList(AdEnum.FAN));
        } else if (iAdListener != null) {
            try {
                iAdListener.onIAdDisplayError(AdEnum.NONE, "show=false");
                iAdListener.onIAdClosed(AdEnum.NONE);
            } catch (Throwable th) {
                //ignore
            }
        }
    }

    @Override
    public void showInterstitialAd(IAdListener iAdListener, boolean isForce, List<AdEnum> adPriority) {
        // Same fallback as showAdBackPress: with isForce false, the listener is told display error, then
        // closed.
        if (isForce) {
            // Forced requests use the caller's priority list as given, unlike the back-press path,
            // which always uses FAN.
            loadAndShowInterstitial(iAdListener, adPriority);
        } else if (iAdListener != null) {
            try {
                iAdListener.onIAdDisplayError(AdEnum.NONE, "show=false");
                iAdListener.onIAdClosed(AdEnum.NONE);
            } catch (Throwable th) {
                //ignore
            }
        }
    }

    /**
     * Returns false, so this fragment reports that it does not preload interstitials.
     */
    @Override
    public boolean isPreloadInterstitial() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finishFragment();
        }
    }

    /**
     * The adapter position is passed as the page index. The jump goes through the activity cast,
     * not pdfResultCallback, so it happens only when the host is a PdfReaderActivity. The fragment
     * closes either way.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (thumbnailsAdapter != null) {
            if (activity instanceof PdfReaderActivity) {
                ((PdfReaderActivity) activity).onJumpToPage(position);
            }
            finishFragment();
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
    @Override
    public void onDestroy() {
        // The null check covers the case where no loader was ever assigned.
        if (imageLoader != null) {
            imageLoader.clearCache();
        }
        super.onDestroy();
    }
}
