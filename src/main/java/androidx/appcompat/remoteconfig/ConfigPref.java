package androidx.appcompat.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.recycler.BaseRecyclerAdapter;

import unnamed.AppendHelper;

/**
 * <pre>
 *     text    : 儲存 unit_ad、firstOpenTime 和 ref
 * <pre/>
 */

public class ConfigPref {
    public static boolean toggled = false;

    public static String getUnitId(Context context, String key, String defaultId) {
        String unitId = null;
        try {
            if (context != null && !TextUtils.isEmpty(key)) {
                SharedPreferences sharedPreferences = getSharedPreferences(context);
                if (sharedPreferences != null) {
                    unitId = sharedPreferences.getString(key, defaultId);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(unitId)) {
            defaultId = unitId;
        }

        if (BaseRecyclerAdapter.instanceCounter != 0) {
            toggled = !toggled;
        }

        return defaultId;
    }

    public static void putUnitId(Context context, String key, String value) {
        try {
            if (context != null && !TextUtils.isEmpty(key)) {
                String oldId = getUnitId(context, key, null);
                if (oldId == null || (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase(oldId))) {
                    SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferencesEditor(context);
                    if (sharedPreferencesEditor != null) {
                        sharedPreferencesEditor.putString(key, value).apply();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private static String getBaseUrl(Context context) {
        String baseUrl = null;
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            if (sharedPreferences != null) {
                baseUrl = sharedPreferences.getString(keys[1], null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return baseUrl;
    }

    @Deprecated
    private static void putBaseUrl(Context context, String baseUrl) {
        try {
            SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferencesEditor(context);
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putString(keys[7], baseUrl).apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static long getFirstOpenTime(Context context) {
        long firstOpenTime = 0;
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            if (sharedPreferences != null) {
                firstOpenTime = sharedPreferences.getLong(keys[5], 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return firstOpenTime;
    }

    public static void applyFirstOpenTime(Context context) {
        try {
            SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferencesEditor(context);
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putLong(keys[3], System.currentTimeMillis()).apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String getRef(Context context) {
        String ref = "";
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            if (sharedPreferences != null) {
                ref = sharedPreferences.getString(keys[2], "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ref;
    }

    public static void applyRef(Context context, String ref) {
        try {
            SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferencesEditor(context);
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putString(keys[6], ref).apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理所有 SharedPreferences
     */
    public static boolean clearAllPrefs(Context context) {
        boolean clear = false;
        if (context != null) {
            SharedPreferences.Editor prefs = getSharedPreferencesEditor(context);
            if (prefs != null) {
                try {
                    clear = prefs.clear().commit();
                } catch (Throwable ignored) {
                }
            }
        }

        return clear;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            if (context != null) {
                sharedPreferences = context.getSharedPreferences(keys[4], Context.MODE_PRIVATE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return sharedPreferences;
    }

    private static SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor sharedPreferencesEditor = null;
        if (sharedPreferences != null) {
            sharedPreferencesEditor = sharedPreferences.edit();
        }

        return sharedPreferencesEditor;
    }

    private static final String baseUrlKey;
    private static final String configKey;
    private static final String refKey;
    private static final String firstOpenTimeKey;

    private static final String[] keys;

    // 解碼字串表，資料分兩段來源
    static {
        String[] decoded = new String[8];
        String source = "j\u0006\u0008.hB\u0004g\n\u0016.~C\u0003u<\u0010\u0015TD\u000e\u000cj\u0006\u0008.iL\u0019d<\u0004\u0003g\u0007j\u0006\u0008.yH\u000c\u0013j\u0006\u0008.mD\u0018r\u0017.\u001e{H\u0004^\u0017\u0018\u001cn\u0015`\u0013.\u0012dC\u000ch\u0004.\u0001yH\u000cd\u0011\u0014\u001fhH\u0019\u0013j\u0006\u0008.mD\u0018r\u0017.\u001e{H\u0004^\u0017\u0018\u001cn";
        int sourceLength = 104;
        char chunkLength = '\u0015';
        int offset = -1;
        int index = 0;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = source.substring(start, start + chunkLength);
            int phase = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int pos = 0;
                int decodePending;
                if (length <= 1) {
                    decodePending = 1;
                } else {
                    decodePending = 0;
                }
                while (true) {
                    if (decodePending != 0) {
                        int cursor = pos;
                        while (true) {
                            char ch = chars[pos];
                            int mod = cursor % 7;
                            int mask;
                            if (mod != 0) {
                                if (mod != 1) {
                                    mask = 113;
                                    if (mod != 2 && mod != 3) {
                                        mask = mod != 4 ? mod != 5 ? 106 : 45 : 11;
                                    }
                                } else {
                                    mask = 99;
                                }
                            } else {
                                mask = 1;
                            }
                            chars[pos] = (char) (ch ^ mask);
                            cursor++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = cursor;
                        decodePending = 0;
                        continue;
                    }
                    if (length <= pos) {
                        String str = AppendHelper.charsToString(chars);
                        int nextIndex;
                        int nextOffset;
                        if (phase != 0) {
                            nextIndex = index + 1;
                            decoded[index] = str;
                            offset = start + chunkLength;
                            if (offset < sourceLength) {
                                chunkLength = source.charAt(offset);
                                index = nextIndex;
                                continue outer;
                            }
                            source = "j\u0006\u0008.yH\u000c\u000cj\u0006\u0008.iL\u0019d<\u0004\u0003g";
                            sourceLength = 20;
                            chunkLength = '\u0007';
                            nextOffset = -1;
                        } else {
                            nextIndex = index + 1;
                            decoded[index] = str;
                            nextOffset = start + chunkLength;
                            if (nextOffset >= sourceLength) {
                                keys = decoded;
                                baseUrlKey = keys[1];
                                configKey = keys[0];
                                refKey = keys[6];
                                firstOpenTimeKey = keys[5];
                                break outer;
                            }
                            chunkLength = source.charAt(nextOffset);
                        }
                        index = nextIndex;
                        start = nextOffset + 1;
                        chunk = source.substring(start, start + chunkLength);
                        phase = 0;
                        break;
                    }
                    decodePending = 1;
                }
            }
        }
    }
}
