package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The tags a script may be put next to in a page, and the putting. */
public final class HtmlScriptPatterns {
    public static final Pattern HEAD_START_TAG = Pattern.compile("<head(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_END_TAG = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_START_TAG = Pattern.compile("<body(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_END_TAG = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_START_TAG = Pattern.compile("<html(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_END_TAG = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    /** Any element's opening tag. */
    public static final Pattern FALLBACK_TAG = Pattern.compile("<[a-z][^>]*>", Pattern.CASE_INSENSITIVE);

    /** Puts the script right after the first match outside the comments; false when there is none. */
    public static boolean injectAfter(String html, StringBuilder out, Pattern tag, String script, int[][] commentRanges) {
        Matcher matcher = firstOutsideComments(html, tag, commentRanges);
        return matcher != null && inject(html, out, matcher.end(), script);
    }

    /** Puts the script right before the first match outside the comments; false when there is none. */
    public static boolean injectBefore(String html, StringBuilder out, Pattern tag, String script, int[][] commentRanges) {
        Matcher matcher = firstOutsideComments(html, tag, commentRanges);
        return matcher != null && inject(html, out, matcher.start(), script);
    }

    private static Matcher firstOutsideComments(String html, Pattern tag, int[][] commentRanges) {
        Matcher matcher = tag.matcher(html);
        while (matcher.find()) {
            boolean inComment = false;
            for (int[] range : commentRanges) {
                if (matcher.start() >= range[0] && matcher.start() <= range[1]) {
                    inComment = true;
                    break;
                }
            }
            if (!inComment) {
                return matcher;
            }
        }
        return null;
    }

    private static boolean inject(String html, StringBuilder out, int position, String script) {
        out.append(html, 0, position).append(script).append(html, position, html.length());
        return true;
    }

    private HtmlScriptPatterns() {
    }
}
