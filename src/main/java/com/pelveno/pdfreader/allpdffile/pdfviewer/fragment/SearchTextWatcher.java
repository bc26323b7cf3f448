package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.text.Editable;
import android.view.View;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.widget.SimpleTextWatcher;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Each change of the query lists the matching PDFs; an empty query lists none. */
class SearchTextWatcher extends SimpleTextWatcher {
    private final SearchFragment fragment;

    SearchTextWatcher(SearchFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString().trim().toLowerCase(Locale.getDefault());
        List<PdfItem> found = query.isEmpty() ? Collections.emptyList() : fragment.getList(query);
        fragment.pdfAdapter.clear();
        fragment.pdfAdapter.addAll(found);
        fragment.pdfAdapter.notifyDataSetChanged();
        fragment.setVisibility(fragment.emptyView, !query.isEmpty() && found.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
