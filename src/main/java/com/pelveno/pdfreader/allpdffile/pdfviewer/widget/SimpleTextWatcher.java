package com.pelveno.pdfreader.allpdffile.pdfviewer.widget;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that needs only the methods it overrides. */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
