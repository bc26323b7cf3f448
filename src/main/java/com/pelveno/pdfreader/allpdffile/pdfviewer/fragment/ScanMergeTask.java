package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import androidx.appcompat.recycler.model.AdPlacement;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.viewmodels.PdfViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Merges a scan with the rows shown: new paths are added, rows whose file is gone are dropped, and
 * known files get their size and date refreshed while keeping their favourite and recent marks.
 */
class ScanMergeTask implements Runnable {
    private final PdfViewModel viewModel;
    private final ArrayList<PdfItem> oldData = new ArrayList<>();
    private final ArrayList<PdfItem> result;

    /** Runs on the main thread: the shown rows are copied, without the ad rows. */
    ScanMergeTask(AllFileFragment fragment, ArrayList<PdfItem> oldData, ArrayList<PdfItem> result) {
        this.viewModel = fragment.pdfViewModel;
        for (PdfItem item : oldData) {
            if (!(item instanceof AdPlacement)) {
                this.oldData.add(item);
            }
        }
        this.result = result;
    }

    @Override
    public void run() {
        if (viewModel == null) {
            return;
        }
        Map<String, PdfItem> known = new HashMap<>();
        for (PdfItem item : oldData) {
            known.put(item.getPathName(), item);
        }
        ArrayList<PdfItem> added = new ArrayList<>();
        for (PdfItem found : result) {
            PdfItem old = known.remove(found.getPathName());
            if (old == null) {
                added.add(found);
            } else if (old.getFileSize() != found.getFileSize() || old.getLastModified() != found.getLastModified()) {
                found.setFavorite(old.isFavorite());
                found.setViewDated(old.getViewDated());
                viewModel.update(found);
            }
        }
        if (!added.isEmpty()) {
            viewModel.insert(added.toArray(new PdfItem[0]));
        }
        for (PdfItem gone : known.values()) {
            if (!new File(gone.getPathName()).exists()) {
                viewModel.delete(gone.getPathName());
            }
        }
    }
}
