package androidx.appcompat.utils;

import android.os.Build;
import android.os.StrictMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.AppendHelper;

public class StrictModeUtil {
    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[6];
        String data = "\u0004vE9(1n\u0008\u0012\u0000yN2/6c\u000ct_7, c\u000cvY>\u0011'Y`\u000cG\u0013L#_8)\u0008\u001a@\"Ve\u0004>Ly\u001d";
        int dataLength = 50;
        char chunkLength = '\b';
        int position = -1;
        int count = 0;
        outer:
        while (true) {
            int start = position + 1;
            String chunk = data.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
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
                            chars[index] = (char) (ch ^ (key == 0 ? 77
                                    : key == 1 ? 56
                                    : key == 2 ? 22
                                    : key == 3 ? 109
                                    : key == 4 ? 105
                                    : key == 5 ? 127
                                    : 45));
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
                        int next;
                        int end;
                        if (pass != 0) {
                            next = count + 1;
                            decoded[count] = value;
                            position = start + chunkLength;
                            if (position < dataLength) {
                                chunkLength = data.charAt(position);
                                count = next;
                                continue outer;
                            }
                            data = ")Qe\u000c\u000b\u0013H\u0009]w\u0019\u00010C\u000bQz\u0008<\rD\u0008@f\u0002\u001a\n_()'Y`\u000cG\u0013L#_8)\u0008\u001a@\"VeI/\u0016C,T\u007f\u0017\u000c\rz,Lu\u0005\r\u0010J\u0009Ys\u0000\u0006\u0011";
                            dataLength = 71;
                            chunkLength = '\u001d';
                            end = -1;
                        } else {
                            next = count + 1;
                            decoded[count] = value;
                            end = start + chunkLength;
                            if (end >= dataLength) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = data.charAt(end);
                        }
                        count = next;
                        start = end + 1;
                        chunk = data.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decode = 1;
                }
            }
        }
    }

    public static void disableExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod(strings[4]);
                if (m != null) {
                    try {
                        m.setAccessible(true);
                        m.invoke(null);
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    setDynamicVmPolicy();
                }
            } catch (Throwable e) {
                setDynamicVmPolicy();
            }
        }
    }

    public static void setDaemonTimeout() {
        // 20 seconds in nanoseconds
        long timeout = 1000000000 * 20L;
        try {
            Field field = Class.forName(strings[2]).getDeclaredField(strings[1]);
            field.setAccessible(true);
            field.set(null, timeout);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setDynamicVmPolicy() {
        try {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Throwable ignored) {
        }
    }

    public static void stopDaemon() {
        try {
            Class<?> Daemon = Class.forName(strings[5]);
            Method method = Daemon.getSuperclass().getDeclaredMethod(strings[3]);
            method.setAccessible(true);
            Field field = Daemon.getDeclaredField(strings[0]);
            field.setAccessible(true);
            method.invoke(field.get(null), new Object[0]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
