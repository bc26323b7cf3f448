package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/** Closes a rating dialog when its activity is destroyed. */
public class LifecycleObserverHelper implements LifecycleEventObserver {
    private final Object dialog;

    public LifecycleObserverHelper(Object dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (dialog instanceof SmartAppRatingDialog1) {
            ((SmartAppRatingDialog1) dialog).internalDismiss();
            ((SmartAppRatingDialog1) dialog).removeObserver();
        } else if (dialog instanceof SmartAppRatingDialog2) {
            ((SmartAppRatingDialog2) dialog).internalDismiss();
            ((SmartAppRatingDialog2) dialog).removeObserver();
        }
    }
}
