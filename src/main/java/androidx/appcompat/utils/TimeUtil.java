package androidx.appcompat.utils;

import androidx.annotation.Nullable;
import androidx.appcompat.recycler.BaseRecyclerAdapter;

import java.util.Formatter;
import java.util.Locale;

import unnamed.AppendHelper;

public final class TimeUtil {
    private static final String[] formats;

    // Decodes the obfuscated format strings.
    static {
        String[] decoded = new String[2];
        char chunkLength = '\u0014';
        int position = -1;
        int count = 0;
        outer:
        while (true) {
            int start = position + 1;
            char[] chars = "\u001c6_Kt%\u000b\u001c5_Kt%\u000b\u001c4_Kt%\r\u001c6_Kt%\u000b\u001c5_Kt%"
                    .substring(start, start + chunkLength).toCharArray();
            int length = chars.length;
            int index = 0;
            int decode;
            if (length <= 1) {
                decode = 1;
            } else {
                decode = 0;
            }
            while (true) {
                if (decode != 0) {
                    int keyIndex = index;
                    while (true) {
                        char ch = chars[index];
                        int key = keyIndex % 7;
                        int mask = key == 0 ? 57
                                : key == 1 ? 7
                                : (key == 2 || key == 3) ? 123
                                : key == 4 ? 70
                                : key == 5 ? 65
                                : 49;
                        chars[index] = (char) (ch ^ mask);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = keyIndex;
                    decode = 0;
                    continue;
                }
                if (length <= index) {
                    String value = AppendHelper.fromChars(chars);
                    int next = count + 1;
                    decoded[count] = value;
                    position = start + chunkLength;
                    if (position < 34) {
                        chunkLength = "\u001c6_Kt%\u000b\u001c5_Kt%\u000b\u001c4_Kt%\r\u001c6_Kt%\u000b\u001c5_Kt%".charAt(position);
                        count = next;
                        break;
                    }
                    formats = decoded;
                    break outer;
                }
                decode = 1;
            }
        }
    }

    public static String formatElapsedNanoTime(long time) {
        return formatElapsedTime(null, time / 1000) + "" + ((time % 1000) / 100);
    }

    public static String formatElapsedTime(long time) {
        return formatElapsedTime(null, time / 1000);
    }

    public static String formatElapsedTime(@Nullable StringBuilder sb, long seconds) {
        long hours = 0;
        boolean flag = StringUtil.branchFlag;
        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= 3600 * hours;
        }
        long minutes = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= 60 * minutes;
        }
        if (sb == null) {
            sb = new StringBuilder(8);
            if (flag) {
                sb.setLength(0);
            }
        } else {
            sb.setLength(0);
        }
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        String result;
        if (hours > 0) {
            result = formatter.format(formats[0], hours, minutes, seconds).toString();
        } else {
            result = formatter.format(formats[1], minutes, seconds).toString();
            if (BaseRecyclerAdapter.instanceCounter != 0) {
                StringUtil.branchFlag = !flag;
            }
        }
        return result;
    }
}
