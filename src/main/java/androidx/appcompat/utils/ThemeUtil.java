package androidx.appcompat.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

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
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = activity.getWindow();
            if (window != null) {
                setLightNavigationBar(window, light);
            }
        }
    }

    @RequiresApi(23)
    public static void setLightStatusBar(@NonNull Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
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
        if (typedValue.type < 28 || typedValue.type > 31) {
            return ContextCompat.getColor(context, defaultColorRes);
        }
        return typedValue.data;
    }

    public static int getWindowBackgroundColor(Context context, int defaultColorRes) {
        return getThemeColor(context, 16842836, defaultColorRes);
    }

    public static void hideNavigationBar(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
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
        unsetSystemUiFlag(window, 2048);
        setSystemUiFlag(window, 4098);
        setSystemUiVisibilityFlagHideNavigation(window, 4098);
    }

    public static void setFullScreen(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 30) {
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
                window.setFlags(1024, 1024);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void setLightNavigationBar(@NonNull Window window, boolean light) {
        boolean flag = StringUtil.branchFlag;
        if (Build.VERSION.SDK_INT >= 26) {
            if (light) {
                clearFlags(window, 134217728);
                addFlags(window, Integer.MIN_VALUE);
                setSystemUiFlag(window, 16);
                if (!flag) {
                    return;
                }
            }
            unsetSystemUiFlag(window, 16);
        }
    }

    @RequiresApi(23)
    public static void setLightStatusBar(@NonNull Window window, boolean light) {
        boolean flag = StringUtil.branchFlag;
        if (Build.VERSION.SDK_INT >= 23) {
            if (light) {
                clearFlags(window, 67108864);
                addFlags(window, Integer.MIN_VALUE);
                setSystemUiFlag(window, 8192);
                if (!flag) {
                    return;
                }
            }
            unsetSystemUiFlag(window, 8192);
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
            clearFlags(window, 67108864);
            addFlags(window, Integer.MIN_VALUE);
            setStatusBarColor(window, 0);
            setSystemUiFlag(window, 1024);
        }
    }

    public static void translucentStatusBarAndHideNavigationBar(@NonNull Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        clearFlags(window, 67108864);
        addFlags(window, Integer.MIN_VALUE);
        setStatusBarColor(window, 0);
        if (sdkInt >= 30) {
            setSystemUiFlag(window, 1024);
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
        unsetSystemUiFlag(window, 2048);
        setSystemUiFlag(window, 5122);
        setSystemUiVisibilityFlagHideNavigation(window, 5122);
    }

    public static void translucentStatusBarAndNavigationBar(@NonNull Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        clearFlags(window, 201326592);
        addFlags(window, Integer.MIN_VALUE);
        setStatusBarColor(window, 0);
        setNavigationBarColor(window, 0);
        if (sdkInt < 30) {
            setSystemUiFlag(window, 1024);
            return;
        }
        try {
            InsetsApi30.layoutFullscreen(window);
        } catch (Throwable ignored) {
            setSystemUiFlag(window, 1024);
        }
    }

    public static void unsetSystemUiFlag(@NonNull Window window, int flags) {
        try {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility((flags ^ -1) & decorView.getSystemUiVisibility());
        } catch (Throwable ignored) {
        }
    }
}
