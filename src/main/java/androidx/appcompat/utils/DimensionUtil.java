package androidx.appcompat.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppendHelper;

@SuppressWarnings("unused")
public class DimensionUtil
{
    private static final String[] dimensionStrings;

    public static int dipToPixel(float dipValue, DisplayMetrics dm)
    {
        return Math.round(dipToPixelF(dipValue, dm));
    }

    public static float dipToPixelF(float dipValue, DisplayMetrics dm)
    {
        if(dm == null || dipValue == 0f) return dipValue;

        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, dm);
        return v == 0f ? dipValue : v;
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int resId) {
        return getDimensionPixelSize(getResources(context), resId);
    }

    public static boolean isLandScape(Context context) {
        Resources resources = getResources(context);
        if(resources == null) return false;

        return isLandScape(resources.getConfiguration());
    }

    public static float pixelToSp(float spValue, DisplayMetrics dm)
    {
        if(dm == null || spValue == 0f) return spValue;

        float v = spValue / dm.scaledDensity;
        return v == 0f ? spValue : v;
    }

    public static float spToPixel(float spValue, DisplayMetrics dm)
    {
        if(dm == null || spValue == 0f) return spValue;

        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, dm);
        return v == 0f ? spValue : v;
    }

    // Decodes the lookup strings used by this class.
    static {
        String[] t_Decoded = new String[8];
        String t_Encoded = "\u0017\u000c[C:\u0007\u0012\u000bRT;/\u000c\u0015\u001d\u0004@O3'\u001c\u001a\nXy6'\u001a,\rSO3.\u001c\u0006\u0004\u000cXB;1\u0005\u0017\u000c[C:\u0006\u0004\u000cXB;1";
        int t_Limit = 55;
        int t_Pos = -1;
        char t_Length = '\u0005';
        int t_Index = 0;
        label_outer:
        while (true) {
            int t_Start = t_Pos + 1;
            String t_Chunk = t_Encoded.substring(t_Start, t_Start + t_Length);
            int t_Pass = -1;
            while (true) {
                char[] t_Chars = t_Chunk.toCharArray();
                int t_Count = t_Chars.length;
                int t_Cursor = 0;
                int t_Decoding;
                if (t_Count <= 1) {
                    t_Decoding = 1;
                } else {
                    t_Decoding = 0;
                }
                while (true) {
                    if (t_Decoding != 0) {
                        int t_Step = t_Cursor;
                        while (true) {
                            char t_Char = t_Chars[t_Cursor];
                            int t_Key;
                            switch (t_Step % 7) {
                                case 0:   t_Key = 115; break;
                                case 1:   t_Key = 101; break;
                                case 2:   t_Key = 54; break;
                                case 3:   t_Key = 38; break;
                                case 4:   t_Key = 84; break;
                                case 5:   t_Key = 70; break;
                                default:  t_Key = 104; break;
                            }
                            t_Chars[t_Cursor] = (char) (t_Char ^ t_Key);
                            t_Step++;
                            if (t_Count != 0) {
                                break;
                            }
                            t_Cursor = t_Count;
                        }
                        t_Cursor = t_Step;
                        t_Decoding = 0;
                        continue;
                    }
                    if (t_Count <= t_Cursor) {
                        String t_Text = AppendHelper.toText(t_Chars);
                        int t_Next;
                        int t_End;
                        if (t_Pass != 0) {
                            t_Next = t_Index + 1;
                            t_Decoded[t_Index] = t_Text;
                            t_Pos = t_Start + t_Length;
                            if (t_Pos < t_Limit) {
                                t_Length = t_Encoded.charAt(t_Pos);
                                t_Index = t_Next;
                                continue label_outer;
                            }
                            t_Encoded = "\u0000\u0011WR!57\u0011\u0004Dy<#\u0001\u0014\rB\u0007\u0012\u000bRT;/\u000c";
                            t_Limit = 25;
                            t_End = -1;
                            t_Length = '\u0011';
                        } else {
                            t_Next = t_Index + 1;
                            t_Decoded[t_Index] = t_Text;
                            t_End = t_Start + t_Length;
                            if (t_End >= t_Limit) {
                                dimensionStrings = t_Decoded;
                                break label_outer;
                            }
                            t_Length = t_Encoded.charAt(t_End);
                        }
                        t_Index = t_Next;
                        t_Start = t_End + 1;
                        t_Chunk = t_Encoded.substring(t_Start, t_Start + t_Length);
                        t_Pass = 0;
                        break;
                    }
                    t_Decoding = 1;
                }
            }
        }
    }

    public static int dipToPixel(Context context, float dipValue) {
        return Math.round(dipToPixelF(context, dipValue));
    }

    public static float dipToPixelF(Context context, float dipValue) {
        if(dipValue == 0f) return 0f;

        return dipToPixelF(dipValue, displayMetrics(context));
    }

    @SuppressWarnings("all")
    public static int getDimensionPixelSize(Resources resources, @DimenRes int resId) {
        int result = 0;
        try {
            result = resources.getDimensionPixelSize(resId);
        }catch (Throwable ignored) {}
        return result;
    }

    public static boolean isLandScape(Configuration configuration) {
        return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static float pixelToSp(Context context, float spValue) {
        return spValue == 0f ? 0f : pixelToSp(spValue, displayMetrics(context));
    }

    public static float spToPixel(Context context, float spValue) {
        return spValue == 0f ? 0f : spToPixel(spValue, displayMetrics(context));
    }

    public static float densityDpi(Context context) {
        DisplayMetrics dm = getRealDisplayMetrics(context);
        return dm == null ? 1f : dm.densityDpi;
    }

    @Nullable
    public static DisplayMetrics displayMetrics(@Nullable Context context) {
        WindowManager wm = SystemServiceUtil.getSystemService(context, WindowManager.class, dimensionStrings[3]);
        if(wm == null) {
            try {
                return getResources(context).getDisplayMetrics();
            }catch (Throwable ignored) {}
            return null;
        }

        Display defaultDisplay = wm.getDefaultDisplay();
        if(defaultDisplay != null) {
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            return dm;
        }
        return null;
    }

    /** @noinspection SameParameterValue*/
    @SuppressWarnings("all")
    public static int getActionBarHeight(@NonNull Context context, int styleAttribute) {
        boolean flipped = StringUtil.flipped;
        TypedValue tv = new TypedValue();
        int px = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Resources.Theme theme = context.getTheme();
            if (theme.resolveAttribute(styleAttribute, tv, true)) {
                px = TypedValue.complexToDimensionPixelSize(tv.data, dm);
            }

            if (px <= 0) {
                if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    px = TypedValue.complexToDimensionPixelSize(tv.data, dm);
                    if(flipped) px = TypedValue.complexToDimensionPixelSize(tv.data, dm);
                }
            }
        } catch (Throwable ignored) {}
        return px;
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = displayMetrics(context);
        return dm == null ? 1f : dm.density;
    }

    @Nullable
    public static DisplayMetrics getDisplayMetrics(@Nullable Context context) {
        return displayMetrics(context);
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(dimensionStrings[2], dimensionStrings[4], dimensionStrings[7]);
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /** @noinspection unused, SameParameterValue*/
    @Nullable
    @SuppressWarnings("all")
    public static DisplayMetrics getRealDisplayMetrics(@Nullable Context context) {
        boolean flipped = StringUtil.flipped;
        WindowManager wm = SystemServiceUtil.getSystemService(context, WindowManager.class, dimensionStrings[3]);
        if(wm == null) return getDisplayMetrics(context);

        Display defaultDisplay = wm.getDefaultDisplay();
        if(defaultDisplay != null) {
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getRealMetrics(dm);
            if(flipped) defaultDisplay.getMetrics(dm);
            return dm;
        }
        return getDisplayMetrics(context);
    }

    /** @noinspection unused, SameParameterValue*/
    @SuppressWarnings("all")
    public static @NonNull Point getRealSizeInPixels(@Nullable Context context) {
        boolean flipped = StringUtil.flipped;
        Point point = new Point();

        WindowManager wm = SystemServiceUtil.getSystemService(context, WindowManager.class, dimensionStrings[5]);
        if(wm != null) {
            Display defaultDisplay = wm.getDefaultDisplay();
            if(defaultDisplay != null) {
                defaultDisplay.getRealSize(point);
                if(flipped) {
                    DisplayMetrics dm = new DisplayMetrics();
                    defaultDisplay.getMetrics(dm);
                    point.x = dm.widthPixels;
                    point.y = dm.heightPixels;
                }
            }
        }
        return point;
    }

    public static Resources getResources(Context context) {
        return context == null ? Resources.getSystem() : context.getResources();
    }

    @SuppressWarnings("all")
    public static int getStatusBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(dimensionStrings[6], dimensionStrings[0], dimensionStrings[1]);
        return resourceId > 0 ?
                resources.getDimensionPixelSize(resourceId) : (int) Math.ceil(resources.getDisplayMetrics().density * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                24 : 25));
    }
}
