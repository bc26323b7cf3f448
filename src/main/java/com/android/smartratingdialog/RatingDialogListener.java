package com.android.smartratingdialog;

public interface RatingDialogListener {
    void onClick(SmartAppRatingDialog dialog);
}
