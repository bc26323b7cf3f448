package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/** The convert dialog's OK works only with a file name. */
class FileNameWatcher implements TextWatcher {
    private final MoreFragment fragment;

    FileNameWatcher(MoreFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.mPositiveButton != null) {
            fragment.mPositiveButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
