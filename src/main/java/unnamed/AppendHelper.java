package unnamed;

/** Turns decoded characters into a string; the decoders call it under four names. */
public final class AppendHelper {
    public static String fromChars(char[] chars) {
        return new String(chars).intern();
    }

    public static String charsToString(char[] chars) {
        return fromChars(chars);
    }

    public static String toText(char[] chars) {
        return fromChars(chars);
    }

    public static String asString(char[] chars) {
        return fromChars(chars);
    }
}
