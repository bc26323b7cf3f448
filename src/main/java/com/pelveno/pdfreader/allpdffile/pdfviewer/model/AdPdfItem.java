package com.pelveno.pdfreader.allpdffile.pdfviewer.model;

import androidx.appcompat.recycler.model.AdPlacement;

/** The ad row put into a list of PDFs. */
public class AdPdfItem extends PdfItem implements AdPlacement {
    public AdPdfItem(String key) {
        setPathName(key);
    }
}
