package unnamed;

import com.android.smartratingdialog.RatingDialogListener;

/** What a rating dialog is shown with. */
public class RatingParams {
    public boolean hideNavigation;
    public boolean showExitButton;
    /** 0, 1 or 2: which set of status icons. */
    public int iconStyle;
    public RatingDialogListener ratingListener;
    public RatingDialogListener exitAppListener;
    /** From this many stars on, the rate button offers Google Play instead of feedback. */
    public int numRateOnGooglePlay;
    /** How long each star takes to appear, in ms. */
    public long animDuration;
    /** The key the rating is saved under. */
    public long ratingId;
}
