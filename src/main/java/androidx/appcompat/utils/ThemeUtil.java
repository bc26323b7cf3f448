package androidx.appcompat.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import unnamed.HideNavigationListener;
import unnamed.InsetsApi30;

public class ThemeUtil {
    public static void hideNavigationBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            hideNavigationBar(window);
        }
    }

    @RequiresApi(26)
    public static void setLightNavigationBar(@NonNull Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            if (window != null) {
                setLightNavigationBar(window, light);
            }
        }
    }

    @RequiresApi(23)
    public static void setLightStatusBar(@NonNull Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            if (window != null) {
                setLightStatusBar(window, light);
            }
        }
    }

    @RequiresApi(21)
    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    @TargetApi(21)
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        setStatusBarColor(activity.getWindow(), color);
    }

    public static void translucentStatusBarAndHideNavigationBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            translucentStatusBarAndHideNavigationBar(window);
        }
    }

    public static void translucentStatusBarAndNavigationBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            translucentStatusBarAndNavigationBar(window);
        }
    }

    public static void addFlags(@NonNull Window window, int flags) {
        try {
            window.addFlags(flags);
        } catch (Throwable ignored) {
        }
    }

    public static void clearFlags(@NonNull Window window, int flags) {
        try {
            window.clearFlags(flags);
        } catch (Throwable ignored) {
        }
    }

    public static int getThemeColor(Context context, int attr, int defaultColorRes) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
            return ContextCompat.getColor(context, defaultColorRes);
        }
        return typedValue.data;
    }

    public static int getWindowBackgroundColor(Context context, int defaultColorRes) {
        return getThemeColor(context, android.R.attr.windowBackground, defaultColorRes);
    }

    public static void hideNavigationBar(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                try {
                    insetsController.hide(WindowInsets.Type.navigationBars());
                    InsetsApi30.configureBarsBehavior(insetsController);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE);
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setSystemUiVisibilityFlagHideNavigation(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setFullScreen(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    try {
                        insetsController.hide(WindowInsets.Type.systemBars());
                        InsetsApi30.configureBarsBehavior(insetsController);
                        return;
                    } catch (Throwable ignored) {
                    }
                }
            }
            try {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void setLightNavigationBar(@NonNull Window window, boolean light) {
        boolean flag = StringUtil.branchFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (light) {
                clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                if (!flag) {
                    return;
                }
            }
            unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @RequiresApi(23)
    public static void setLightStatusBar(@NonNull Window window, boolean light) {
        boolean flag = StringUtil.branchFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (light) {
                clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (!flag) {
                    return;
                }
            }
            unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @RequiresApi(21)
    public static void setNavigationBarColor(@NonNull Window window, @ColorInt int color) {
        try {
            window.setNavigationBarColor(color);
        } catch (Throwable ignored) {
        }
    }

    @TargetApi(21)
    public static void setStatusBarColor(@NonNull Window window, @ColorInt int color) {
        try {
            window.setStatusBarColor(color);
        } catch (Throwable ignored) {
        }
    }

    public static void setSystemUiFlag(@NonNull Window window, int flags) {
        try {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
        } catch (Throwable ignored) {
        }
    }

    public static void setSystemUiVisibilityFlagHideNavigation(@NonNull Window window, int flags) {
        try {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new HideNavigationListener(window, flags));
        } catch (Throwable ignored) {
        }
    }

    public static void translucentStatusBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(window, Color.TRANSPARENT);
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void translucentStatusBarAndHideNavigationBar(@NonNull Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(window, Color.TRANSPARENT);
        if (sdkInt >= Build.VERSION_CODES.R) {
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                try {
                    insetsController.hide(WindowInsets.Type.navigationBars());
                    InsetsApi30.configureBarsBehavior(insetsController);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE);
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setSystemUiVisibilityFlagHideNavigation(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void translucentStatusBarAndNavigationBar(@NonNull Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(window, Color.TRANSPARENT);
        setNavigationBarColor(window, Color.TRANSPARENT);
        if (sdkInt < Build.VERSION_CODES.R) {
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return;
        }
        try {
            InsetsApi30.layoutFullscreen(window);
        } catch (Throwable ignored) {
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void unsetSystemUiFlag(@NonNull Window window, int flags) {
        try {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
        } catch (Throwable ignored) {
        }
    }
}
