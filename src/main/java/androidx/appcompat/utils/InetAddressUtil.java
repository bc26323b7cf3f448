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
            char[] charArray = "f\u0005H\u0011({\u0013\rp\u0006\u0016({\u0013\u000cp&@\u000f\u0010\u000e\u0015\u001c'\u001b//\u0001dIS\u000c/e\u0016\n\u0018!\u0014^~cD\u001f!\u0014^\u007fcdI\u0006\u007fCf\u000fe\u0012&@L\u0017Z\u0011\u0004\u0001\u0017\u000eo*f\u0005E\u001e({\u0013\u0001LWB2fxeVK\u0008G6\u0004\u0011VMY({\u0013\u0001LWB2fxeVK\u0008G6\u001a^f\u0005R\u001bI\u0010\u000e\u0015\u0014;\u00095*\u0013^p\u0001\u0015_\u007fC\u0010\u0012@\u001e({\u0013\u0001lWb\u0012fXeVK\u0008G6\u0017\u0012\u0004E\rIq\u0016\u0010\u0012@\u007fCf\u0007y\u0000<E^-cC\u001cV\u0010\u000ec\u0001\u0002\u0017!\u0014^r\u007f\u0015k\u001b\u0009\u0015\u0016E\u0009\u0001NYZa\u0017\u0007\u0004^".substring(start, start + chunkLength).toCharArray();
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
                        chunkLength = "f\u0005H\u0011({\u0013\rp\u0006\u0016({\u0013\u000cp&@\u000f\u0010\u000e\u0015\u001c'\u001b//\u0001dIS\u000c/e\u0016\n\u0018!\u0014^~cD\u001f!\u0014^\u007fcdI\u0006\u007fCf\u000fe\u0012&@L\u0017Z\u0011\u0004\u0001\u0017\u000eo*f\u0005E\u001e({\u0013\u0001LWB2fxeVK\u0008G6\u0004\u0011VMY({\u0013\u0001LWB2fxeVK\u0008G6\u001a^f\u0005R\u001bI\u0010\u000e\u0015\u0014;\u00095*\u0013^p\u0001\u0015_\u007fC\u0010\u0012@\u001e({\u0013\u0001lWb\u0012fXeVK\u0008G6\u0017\u0012\u0004E\rIq\u0016\u0010\u0012@\u007fCf\u0007y\u0000<E^-cC\u001cV\u0010\u000ec\u0001\u0002\u0017!\u0014^r\u007f\u0015k\u001b\u0009\u0015\u0016E\u0009\u0001NYZa\u0017\u0007\u0004^".charAt(offset);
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

    public static boolean isIPv4Address(String address) {
        return ipv4Pattern.matcher(address).matches();
    }

    public static boolean isIPv6Address(String address) {
        if (!isIPv6StdAddress(address) && !isIPv6HexCompressedAddress(address)) {
            return false;
        }
        return true;
    }

    public static boolean isIPv6HexCompressedAddress(String address) {
        return ipv6HexCompressedPattern.matcher(address).matches();
    }

    public static boolean isIPv6StdAddress(String address) {
        return ipv6StdPattern.matcher(address).matches();
    }
}
