/*
 * Lists every PDF on the device, fed from two sources. When the view is created, a loader is
 * started, and its result arrives in onResultCallback. An empty loader result starts a PDFScanner
 * file scan; a non-empty one is passed on directly. Both paths end in scannerCallback, which
 * either inserts the found items into the view model or hands them to ScanMergeTask on a new
 * thread. The view model's all-items LiveData, observed from onStart, drives onChanged, which
 * updates the progress and empty views and submits the sorted list.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.utils.ActivityUtil;
import androidx.appcompat.utils.ListUtil;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFCallback;
import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFLoader;
import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFScanner;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.ArrayList;
import java.util.List;

public class AllFileFragment extends BaseFragment implements PDFCallback, Observer<List<PdfItem>> {
    private final PDFCallback scannerCallback;
    private View progressBar;
    private View emptyView;
    /**
     * Starts true so that an empty emission before any scan result keeps the progress bar up; only
     * scannerCallback sets it false.
     */
    private boolean isPdfScanning = true;

    public AllFileFragment() {
        // Ignored once the activity is no longer running. Scanning is marked finished even when
        // the result is empty; an empty scan changes no row, so onChanged is run here to show the
        // empty view.
        scannerCallback = result -> {
            if (ActivityUtil.isRunning(activity)) {
                isPdfScanning = false;
                if (ListUtil.isEmpty(result) && pdfViewModel != null) {
                    onChanged(pdfViewModel.getAllItems().getValue());
                }
                if (pdfAdapter != null && ListUtil.nonEmpty(result)) {
                    ArrayList<PdfItem> oldData = pdfAdapter.getItemList();
                    if (ListUtil.nonEmpty(oldData)) {
                        // Có Mới, có Cũ: xử lý trong luồng riêng
                        new Thread(new ScanMergeTask(AllFileFragment.this, oldData, result)).start();
                    } else {
                        // Không có Cũ: Cập nhật CSDL
                        if (pdfViewModel != null) {
                            // insert takes an array, so the list is copied into one sized to the
                            // result; a list of 5 items becomes a 5-element array.
                            pdfViewModel.insert(result.toArray(new PdfItem[result.size()]));
                        }
                    }
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_all_files, container, false);
    }

    @Override
    public void onResultCallback(@Nullable ArrayList<PdfItem> result) {
        // A null or empty loader result means nothing was found that way, so the slower file scan
        // runs; otherwise the loader result is treated as if it were a scan result.
        if (ListUtil.isEmpty(result)) {
            new PDFScanner().loader(activity, scannerCallback);
        } else {
            scannerCallback.onResultCallback(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observing with the fragment as owner delivers emissions to onChanged only while the
        // fragment is started.
        pdfViewModel.getAllItems().observe(this, this);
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

        // Loader id 17 is registered with this fragment's LoaderManager; its result comes back
        // through onResultCallback on this same object.
        new PDFLoader(activity, LoaderManager.getInstance(this)).loader(17, null, this);
    }

    @Override
    public void preparePdfItems(@NonNull ArrayList<PdfItem> items) {
        // Adds the ad row at most once per fragment instance, because isCallShowAd stays true
        // afterwards. It runs only when the list has rows and premium is off. For example, [A, B]
        // becomes [A, AD, B], and [A] becomes [A, AD], since index 1 equals the size there.
        if (!isCallShowAd && items.size() > 0 && !isPremiumEnable()) {
            isCallShowAd = true;
            items.add(1, AD_ITEM);
        }
    }

    @Override
    public void onChanged(List<PdfItem> data) {
        if (ListUtil.nonEmpty(data)) {
            setVisibility(progressBar, View.GONE);
            setVisibility(emptyView, View.GONE);
        } else if (!isPdfScanning) {
            setVisibility(progressBar, View.GONE);
            // Data is always empty in this branch, so this always picks VISIBLE.
            setVisibility(emptyView, ListUtil.nonEmpty(data) ? View.GONE : View.VISIBLE);
        }
        // Runs even for empty or null data, so the adapter is cleared when the list empties.
        sortAndSubmitList(data, sortType);
    }
}
