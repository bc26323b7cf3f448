package com.android.smartratingdialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

public class SmdUtils {
    /** The app supports right-to-left and the current layout runs right to left. */
    public static boolean isAppLayoutRtl(Context context) {
        boolean supportsRtl = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0;
        return supportsRtl && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
