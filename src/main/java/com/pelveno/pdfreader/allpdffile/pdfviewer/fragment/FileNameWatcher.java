package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.text.Editable;
import android.text.TextUtils;

import com.pelveno.pdfreader.allpdffile.pdfviewer.widget.SimpleTextWatcher;

/** The convert dialog's OK works only with a file name. */
class FileNameWatcher extends SimpleTextWatcher {
    private final MoreFragment fragment;

    FileNameWatcher(MoreFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.mPositiveButton != null) {
            fragment.mPositiveButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
