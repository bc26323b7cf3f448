package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.utils.ListUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShowAdObserver;

@SuppressWarnings("all")
public class RecentlyFragment extends BaseFragment implements Observer<List<PdfItem>> {

    private View progressBar;

    private View emptyView;

    private final Observer<Integer> observer = new ShowAdObserver(1);

    public RecentlyFragment() {
    }

    // Forwards call-show-ad changes received by the observer.
    public static void onCallShowAd(Integer integer) {
        onShowAdChanged(integer);
    }

    @Override
    public void onSortChanged(Integer sortOption) {
        // we do not do anything
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both observers are tied to this fragment's lifecycle and are registered on every
        // onStart.
        pdfViewModel.getRecentItems().observe(this, this);
        pdfViewModel.getCallShowAdLiveData().observe(this, observer);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_all_files, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress);
        emptyView = view.findViewById(R.id.empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(pdfAdapter);
        setVisibility(progressBar, View.VISIBLE);
        setVisibility(emptyView, View.GONE);
    }

    @Override
    public void preparePdfItems(@NonNull ArrayList<PdfItem> pdfItems) {
        // The ad row goes in at index 1, after the first file. The size check keeps that index
        // valid. Setting isCallShowAd first means a second call adds no second ad unless the flag
        // is cleared, as each update does. Premium users never get the row.
        if (!isCallShowAd && pdfItems.size() > 0 && (!isPremiumEnable())) {
            isCallShowAd = true;
            pdfItems.add(1, AD_ITEM_EXTRA);
        }
    }

    @Override
    public void onChanged(List<PdfItem> recentItems) {
        setVisibility(progressBar, View.GONE);
        // The progress bar hides on every update. The empty view shows only when there are no
        // recent items.
        setVisibility(emptyView, ListUtil.isEmpty(recentItems) ? View.VISIBLE : View.GONE);
        if (pdfAdapter != null) {
            // The ad row is inserted into this copy, not into the list the LiveData handed over.
            ArrayList<PdfItem> pdfItems = new ArrayList<>(recentItems);
            // The list is rebuilt, so its ad row is put in again.
            isCallShowAd = false;
            preparePdfItems(pdfItems);
            pdfAdapter.clear();
            pdfAdapter.addAll(pdfItems);
            pdfAdapter.notifyDataSetChanged();
        }
    }

    private static void onShowAdChanged(Integer show) {
    }
}
