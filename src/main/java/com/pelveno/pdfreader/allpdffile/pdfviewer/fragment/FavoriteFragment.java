/*
 * Lists the favorite PDFs, which come from the view model's favorite-items LiveData observed in
 * onStart. There is no loading phase: the first emission hides the progress bar. preparePdfItems
 * adds one extra ad row at index 1, at most once per instance and only for non-premium users.
 */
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

public class FavoriteFragment extends BaseFragment implements Observer<List<PdfItem>> {

    private View progressBar;
    private View emptyView;
    private final Observer<Integer> observer = sign -> {

    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_all_files, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both subscriptions are bound to this fragment's lifecycle, so they stop delivering once
        // it stops.
        pdfViewModel.getFavoriteItems().observe(this, this);
        pdfViewModel.getCallShowAdLiveData().observe(this, observer);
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
        // Progress stays visible until the first favorites emission reaches onChanged.
        setVisibility(emptyView, View.GONE);
    }

    @Override
    public void preparePdfItems(@NonNull ArrayList<PdfItem> items) {
        // isCallShowAd keeps this to a single insertion, so later emissions do not add a second ad
        // row. A list of one item [A] becomes [A, AD].
        if (!isCallShowAd && items.size() > 0 && !isPremiumEnable()) {
            isCallShowAd = true;
            items.add(1, AD_ITEM_EXTRA);
        }
    }

    @Override
    public void onChanged(List<PdfItem> data) {
        setVisibility(progressBar, View.GONE);
        // The empty view shows only when data is null or empty and payloadIndex is -1 or lower;
        // any payloadIndex of 0 or above keeps it hidden even with no favorites.
        setVisibility(emptyView, payloadIndex <= -1 && !ListUtil.nonEmpty(data) ? View.VISIBLE : View.GONE);
        sortAndSubmitList(data, sortType);
    }
}
