package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

@RequiresApi(30)
public final class InsetsApi30 {
    /** Hidden bars come back for a moment on a swipe from the edge. */
    public static void configureBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void layoutFullscreen(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
