package com.android.smartratingdialog;

/** A rating dialog: what its listeners are handed. */
public interface SmartAppRatingDialog {
    int getRating();
}
