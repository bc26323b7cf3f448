package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.utils.ThemeUtil;

/** Hides the bars again when the system shows them. */
public class HideNavigationListener implements View.OnSystemUiVisibilityChangeListener {
    private final Window window;
    private final int flags;

    public HideNavigationListener(Window window, int flags) {
        this.window = window;
        this.flags = flags;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN)) == 0) {
            ThemeUtil.setSystemUiFlag(window, flags);
        }
    }
}
