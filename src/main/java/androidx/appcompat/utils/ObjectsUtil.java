package androidx.appcompat.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.AppendHelper;

public class ObjectsUtil {
    private static final String nullMessage;

    static {
        // Decodes the XOR-masked default message.
        char[] chars = "J\u0008/K_L\u0012h\u001f6Z\u001cV]qJ'K\u001cVGi\u0006".toCharArray();
        int position = 0;
        do {
            int slot = position % 7;
            int mask = 5;
            if (slot != 0) {
                mask = slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 50 : 56 : 60 : 46 : 69 : 106;
            }
            chars[position] = (char) (chars[position] ^ mask);
            position++;
        } while (position < chars.length);
        nullMessage = AppendHelper.fromChars(chars);
    }


    public ObjectsUtil() {
    }

    public static <T> T requireNonNull(final T obj) {
        return requireNonNull(obj, nullMessage);
    }

    public static <T> T requireNonNull(final T obj, final String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static <T> int compare(final T a, final T b, final Comparator<? super T> c) {
        return a == b ? 0 : c.compare(a, b);
    }

    public static boolean deepEquals(final Object lhs, final Object rhs) {
        if (lhs == rhs) {
            return true;
        }
        if (lhs != null && rhs != null) {
            return deepEquals0(lhs, rhs);
        }
        return false;
    }

    public static boolean deepEquals0(final Object lhs, final Object rhs) {
        final Class cls = lhs.getClass().getComponentType();
        if (cls != rhs.getClass().getComponentType()) {
            return false;
        }
        if (lhs instanceof Object[]) {
            return Arrays.deepEquals((Object[]) lhs, (Object[]) rhs);
        }
        if (cls == byte.class) {
            return Arrays.equals((byte[]) lhs, (byte[]) rhs);
        }
        if (cls == short.class) {
            return Arrays.equals((short[]) lhs, (short[]) rhs);
        }
        if (cls == int.class) {
            return Arrays.equals((int[]) lhs, (int[]) rhs);
        }
        if (cls == long.class) {
            return Arrays.equals((long[]) lhs, (long[]) rhs);
        }
        if (cls == char.class) {
            return Arrays.equals((char[]) lhs, (char[]) rhs);
        }
        if (cls == float.class) {
            return Arrays.equals((float[]) lhs, (float[]) rhs);
        }
        if (cls == double.class) {
            return Arrays.equals((double[]) lhs, (double[]) rhs);
        }
        if (cls == boolean.class) {
            return Arrays.equals((boolean[]) lhs, (boolean[]) rhs);
        }
        return equals(lhs, rhs);
    }

    public static boolean equals(final Object a, final Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static int hash(final Object... values) {
        return Arrays.hashCode(values);
    }

    public static int hashCode(final Object o) {
        return o != null ? o.hashCode() : 0;
    }

    public static boolean isDeepEmpty(final List<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNull(final Object obj) {
        return obj == null;
    }

    public static boolean nonNull(final Object obj) {
        return obj != null;
    }

    public static String toString(final Object obj, final String nullDefault) {
        return obj != null ? obj.toString() : nullDefault;
    }
}
