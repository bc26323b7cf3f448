package androidx.appcompat.utils;

import java.util.regex.Pattern;

import unnamed.AppendHelper;

public class InetAddressUtil {
    private static final Pattern ipv4Pattern;
    private static final Pattern ipv6HexCompressedPattern;
    private static final Pattern ipv6StdPattern;

    // Decodes the obfuscated regular expressions.
    static {
        String[] strArr = new String[3];
        char chunkLength = 'E';
        int offset = -1;
        int count = 0;
        outer:
        while (true) {
            int start = offset + 1;
            char[] charArray = "".substring(start, start + chunkLength).toCharArray();
            int length = charArray.length;
            int index = 0;
            int decoding;
            if (length <= 1) {
                decoding = 1;
            } else {
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int position = index;
                    while (true) {
                        char c = charArray[index];
                        int slot = position % 7;
                        charArray[index] = (char) (c ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? '>' : 'K' : 's' : '$' : 'z' : '-' : '8'));
                        position++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = position;
                    decoding = 0;
                    continue;
                }
                if (length <= index) {
                    String str = AppendHelper.charsToString(charArray);
                    int next = count + 1;
                    strArr[count] = str;
                    offset = start + chunkLength;
                    if (offset < 207) {
                        chunkLength = "".charAt(offset);
                        count = next;
                        break;
                    }
                    ipv4Pattern = Pattern.compile(strArr[0]);
                    ipv6StdPattern = Pattern.compile(strArr[1]);
                    ipv6HexCompressedPattern = Pattern.compile(strArr[2]);
                    break outer;
                }
                decoding = 1;
            }
        }
    }

    public static boolean isIPv4Address(String str) {
        return ipv4Pattern.matcher(str).matches();
    }

    public static boolean isIPv6Address(String str) {
        if (!isIPv6StdAddress(str) && !isIPv6HexCompressedAddress(str)) {
            return false;
        }
        return true;
    }

    public static boolean isIPv6HexCompressedAddress(String str) {
        return ipv6HexCompressedPattern.matcher(str).matches();
    }

    public static boolean isIPv6StdAddress(String str) {
        return ipv6StdPattern.matcher(str).matches();
    }
}
