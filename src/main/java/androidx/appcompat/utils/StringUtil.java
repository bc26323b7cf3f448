package androidx.appcompat.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.AppendHelper;
import unnamed.HtmlApi24;

public class StringUtil {
    public static boolean branchFlag;
    public static boolean flipped;
    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[11];
        String data = "TqHw\u000e\u00073\n6\u0002\"Vh\u0005$\u0015=hN\u0003<\u0005N\u0019\"5\u0009,\u0018a\r\u001c4\u00081VhB\u0005a\u0019 Vc@\u00015\u0002k -1\u0000\u000c\u0018EB\u001c#\u0012+\u001fhJ5(\u001a&\u0004oY\u0018\"\u001a);g_\u001a2\u0006n\u0008ToJ#V#N3\u0005$\u0015=hN\u0002Q\u0003";
        int dataLength = 100;
        int position = -1;
        char chunkLength = '\u0005';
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
                            chars[index] = (char) (ch ^ (key == 0 ? 113
                                    : key == 1 ? 65
                                    : key == 2 ? 123
                                    : key == 3 ? 69
                                    : key == 4 ? 118
                                    : key == 5 ? 6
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
                            data = "RdKs.\u0007$/\u0010+\u0019qC";
                            dataLength = 13;
                            end = -1;
                            chunkLength = '\u0005';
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

    public static String slurp(InputStream inputStream) {
        return slurp(inputStream, 8192);
    }

    public static String slurp(InputStream inputStream, int size) {
        char[] buffer = new char[size];
        StringBuilder sb = new StringBuilder();
        boolean flag = branchFlag;
        Reader in = null;
        try {
            in = new InputStreamReader(inputStream, strings[2]);
            int rsz = in.read(buffer);
            if (flag || rsz != -1) {
                do {
                    sb.append(buffer, 0, rsz);
                    rsz = in.read(buffer);
                } while (rsz != -1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            CloseableUtil.close(in);
            CloseableUtil.close(inputStream);
        }
        return sb.toString();
    }

    public static String byteToHex(byte[] bytes) {
        boolean flag = branchFlag;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (flag || i < bytes.length) {
            outer:
            while (true) {
                int halfbyte = (bytes[i] >>> 4) & 15;
                int twoHalfs = 0;
                while (true) {
                    if (halfbyte >= 0 && halfbyte <= 9) {
                        sb.append((char) ('0' + halfbyte));
                        if (flag) {
                            sb.append((char) ('a' + (halfbyte - 10)));
                        }
                    } else {
                        sb.append((char) ('a' + (halfbyte - 10)));
                    }
                    halfbyte = bytes[i] & 15;
                    int next = twoHalfs + 1;
                    if (twoHalfs >= 1) {
                        if (++i >= bytes.length) {
                            break outer;
                        }
                        break;
                    }
                    twoHalfs = next;
                }
            }
        }
        return sb.toString();
    }

    public static boolean contains(String str, CharSequence charSequence) {
        return str != null && charSequence != null && str.contains(charSequence);
    }

    public static String convertToString(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, strings[7]));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            CloseableUtil.close(bufferedReader);
            CloseableUtil.close(inputStream);
        }
        return sb.toString();
    }

    public static boolean endsWith(String str, String suffix) {
        return str != null && suffix != null && str.endsWith(suffix);
    }

    public static boolean equals(String str, String other) {
        return str != null && other != null && str.equals(other);
    }

    public static boolean equalsIgnoreCase(String str, String other) {
        return str != null && other != null && str.equalsIgnoreCase(other);
    }

    public static String formatSize(long size) {
        if (size < 0) {
            return strings[10];
        }
        if (size < 1024) {
            return size + strings[8];
        }
        int unit = (63 - Long.numberOfLeadingZeros(size)) / 10;
        return String.format(Locale.getDefault(), strings[6], (double) size / (1L << unit * 10), strings[1].charAt(unit));
    }

    /**
     * 同{@link Html#fromHtml(String)}方法
     *
     * @param html html代码
     * @return Spanned
     */
    public static Spanned fromHtml(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlApi24.fromHtml(html) : Html.fromHtml(html);
    }

    public static byte[] hexToBytes(char[] chars) {
        int length = chars.length / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int digit = Character.digit(chars[i * 2], 16);
            int value = Character.digit(chars[(i * 2) + 1], 16) | (digit << 4);
            if (value > 127) {
                value -= 256;
            }
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    public static boolean isDeepEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isEmpty(String... values) {
        boolean empty = true;
        if (values != null && values.length > 0) {
            for (String str : values) {
                empty = isDeepEmpty(str);
                if (empty) {
                    return true;
                }
            }
        }
        return empty;
    }

    public static String md5(String str) {
        if (isDeepEmpty(str)) {
            throw new NullPointerException(strings[4]);
        }
        int i = 0;
        while (true) {
            if (i >= 3) {
                return String.valueOf(str.hashCode());
            }
            try {
                MessageDigest instance = MessageDigest.getInstance(strings[3]);
                instance.update(str.getBytes(strings[7]));
                return String.format(strings[0], new BigInteger(1, instance.digest()));
            } catch (Throwable e) {
                i++;
            }
        }
    }

    public static boolean nonEmpty(String... values) {
        if (values != null && values.length > 0) {
            for (String str : values) {
                if (isDeepEmpty(str)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static String removeAccent(String str) {
        try {
            return Pattern.compile(strings[5]).matcher(Normalizer.normalize(str, Normalizer.Form.NFD)).replaceAll("").replaceAll("", "").replaceAll("", "");
        } catch (Throwable ignored) {
        }
        return str;
    }

    public static boolean startsWith(String str, String prefix) {
        return str != null && prefix != null && str.startsWith(prefix);
    }

    public static String toHexColor(int color) {
        return String.format(strings[9], color);
    }
}
