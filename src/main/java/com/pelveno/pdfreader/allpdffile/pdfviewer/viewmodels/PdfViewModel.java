package com.pelveno.pdfreader.allpdffile.pdfviewer.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRepository;

import java.util.List;

/** The PDF records for the screens, and the sort order they share. */
public class PdfViewModel extends AndroidViewModel {
    private final PdfRepository repository;
    private final MutableLiveData<Integer> callShowAdLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> sortTypeLiveData = new MutableLiveData<>();

    public PdfViewModel(@NonNull Application application) {
        super(application);
        repository = new PdfRepository(application);
    }

    public LiveData<List<PdfItem>> getAllItems() {
        return repository.getAllItems();
    }

    public LiveData<List<PdfItem>> getFavoriteItems() {
        return repository.getFavoriteItems();
    }

    public LiveData<List<PdfItem>> getRecentItems() {
        return repository.getRecentItems();
    }

    public LiveData<Integer> getCallShowAdLiveData() {
        return callShowAdLiveData;
    }

    /** The sort order chosen on the main screen; the lists follow it. */
    public LiveData<Integer> getSortTypeLiveData() {
        return sortTypeLiveData;
    }

    public void setSortType(int sortType) {
        sortTypeLiveData.setValue(sortType);
    }

    public void insert(PdfItem... items) {
        repository.insert(items);
    }

    public void update(PdfItem item) {
        repository.update(item);
    }

    /** Renames the record at oldPath to path and newFileName. */
    public void update(String path, String oldPath, String newFileName) {
        repository.update(path, oldPath, newFileName);
    }

    public void delete(String path) {
        repository.delete(path);
    }
}
