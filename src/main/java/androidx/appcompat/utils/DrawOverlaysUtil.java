package androidx.appcompat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import unnamed.AppendHelper;

@SuppressWarnings("unused")
public class DrawOverlaysUtil
{
    private static final String[] overlayStrings;

    public static boolean canDrawOverlays(@NonNull Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ((
                Settings.canDrawOverlays(context))
                || canDrawOverlaysOp(context))
                || canDrawOverlays0(context);
    }

    private static boolean canDrawOverlays0(@NonNull Context context) {
        boolean result = false;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(overlayStrings[2]);
            if(wm == null) return false;

            View view = new View(context);
            int type;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            view.setLayoutParams(layoutParams);
            wm.addView(view, layoutParams);

            wm.removeView(view);
            result = true;
        }catch (Throwable ignored) {}
        return result;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi", "SoonBlockedPrivateApi"})
    private static boolean canDrawOverlaysOp(@NonNull Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(overlayStrings[0]);
        boolean flipped = StringUtil.flipped;
        int result = AppOpsManager.MODE_ERRORED;
        if(appOpsManager != null) {
            String pkg = context.getPackageName();
            try {
                String op = overlayStrings[4];
                int checkOp;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    checkOp = appOpsManager.unsafeCheckOpNoThrow(op, Binder.getCallingUid(), pkg);
                    if(flipped) {
                        checkOp = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), pkg);
                    }
                }else {
                    checkOp = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), pkg);
                }
                result = checkOp;
            }catch (Throwable ignored){}

            if(result != AppOpsManager.MODE_ALLOWED) {
                try {
                    Method method = AppOpsManager.class
                            .getMethod(overlayStrings[5], int.class, int.class, String.class);
                    method.setAccessible(true);
                    // 24 is the app-op code of SYSTEM_ALERT_WINDOW
                    Object stateObj = method.invoke(appOpsManager, 24, Binder.getCallingUid(), pkg);
                    if(stateObj instanceof Integer) {
                        result = (int) stateObj;
                    }
                }catch (Throwable ignored){}
            }
        }
        return result == AppOpsManager.MODE_ALLOWED;
    }

    @SuppressLint({"InlinedApi", "MissingPermission"})
    public static boolean requestDrawOverlays(@NonNull Activity activity, int requestCode)
    {
        boolean result = false;
        if(!canDrawOverlays(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                activity.startActivityForResult(new Intent(
                        overlayStrings[3], Uri.parse(overlayStrings[1] + activity.getPackageName())),
                        requestCode
                );
                result = true;
            }catch (Throwable ignored) {}
        }
        return result;
    }

    // Decodes the lookup strings used by this class.
    static {
        char t_Length = '\u0006';
        String[] t_Decoded = new String[6];
        String t_Encoded = "\\g5SO{\u0008Mv&W^oy\u0007\u0006J~+XP\u007f1\\y!NPax\u0013d HKarZdk]\\|uRykq~F]zR\u001asiMNqV\u001ccoMNp^\u0016ovGR";
        int t_Limit = 72;
        int t_Pos = -1;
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
                                case 0:   t_Key = 61; break;
                                case 1:   t_Key = 23; break;
                                case 2:   t_Key = 69; break;
                                case 3:   t_Key = 60; break;
                                case 4:   t_Key = 63; break;
                                case 5:   t_Key = 8; break;
                                default:  t_Key = 28; break;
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
                        int t_End;
                        if (t_Pass != 0) {
                            int t_Next = t_Index + 1;
                            t_Decoded[t_Index] = t_Text;
                            t_Pos = t_Start + t_Length;
                            if (t_Pos < t_Limit) {
                                t_Length = t_Encoded.charAt(t_Pos);
                                t_Index = t_Next;
                                continue label_outer;
                            }
                            t_End = -1;
                            t_Encoded = "\\y!NPax\u0007d<OKmqbv)YM|CJ~+XP\u007f\u000e^\u007f _TGlsx\u0011TMgk";
                            t_Index = t_Next;
                            t_Length = '\u001b';
                            t_Limit = 42;
                        } else {
                            int t_Next = t_Index + 1;
                            t_Decoded[t_Index] = t_Text;
                            t_End = t_Length + t_Start;
                            if (t_End >= t_Limit) {
                                overlayStrings = t_Decoded;
                                break label_outer;
                            }
                            t_Length = t_Encoded.charAt(t_End);
                            t_Index = t_Next;
                        }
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
}
