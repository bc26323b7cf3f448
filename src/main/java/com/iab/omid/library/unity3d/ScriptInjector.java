/*
 * Wraps script content in a script element and inserts it into an HTML page, keeping it out of
 * HTML comments. The page is first scanned for comment ranges, which are passed to every placement
 * attempt. Placements are tried in a fixed order: after the head start tag, before the head end,
 * after the body start, before the body end, after the html start, before the html end, then
 * before a fallback tag. The first attempt that reports success supplies the result from the
 * shared buffer; if none succeeds, the script element is put in front of the whole page.
 */
package com.iab.omid.library.unity3d;

import com.iab.omid.library.unity3d.utils.g;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlScriptPatterns;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String scriptContent, String pageHtml) {
        String injectedText = "<script type=\"text/javascript\">" + scriptContent + "</script>";

        g.a(pageHtml, "HTML is null or empty");

        // Ranges of HTML comments, so that nothing gets injected inside them
        List<int[]> commentRanges = new ArrayList<>();

        int posn = 0;
        int length = pageHtml.length();
        while (posn < length) {
            int commentStart = pageHtml.indexOf("<!--", posn);
            if (commentStart < 0) {
                break;
            }
            // Each range runs from the opener's index to the index where "-->" begins; for
            // "<!--x-->" that is {0, 5}, and scanning resumes at 8, just past the closer.
            int commentEnd = pageHtml.indexOf("-->", commentStart);
            if (commentEnd < 0) {
                // An unclosed comment is treated as running to the end of the text.
                commentRanges.add(new int[]{commentStart, length});
                break;
            }
            commentRanges.add(new int[]{commentStart, commentEnd});
            posn = commentEnd + 3;
        }

        int[][] ranges = commentRanges.toArray(new int[0][2]);

        int matchSize = pageHtml.length();
        // The capacity covers the page plus the script element, with 16 characters to spare, so
        // one insertion needs no regrowth.
        int injectedTextSize = 16 + injectedText.length();
        StringBuilder buffer = new StringBuilder(matchSize + injectedTextSize);

        if (!HtmlScriptPatterns.injectAfter(pageHtml, buffer, HtmlScriptPatterns.HEAD_START_TAG, injectedText, ranges)
                && !HtmlScriptPatterns.injectBefore(pageHtml, buffer, HtmlScriptPatterns.HEAD_END_TAG, injectedText, ranges)
                && !HtmlScriptPatterns.injectAfter(pageHtml, buffer, HtmlScriptPatterns.BODY_START_TAG, injectedText, ranges)
                && !HtmlScriptPatterns.injectBefore(pageHtml, buffer, HtmlScriptPatterns.BODY_END_TAG, injectedText, ranges)
                && !HtmlScriptPatterns.injectAfter(pageHtml, buffer, HtmlScriptPatterns.HTML_START_TAG, injectedText, ranges)
                && !HtmlScriptPatterns.injectBefore(pageHtml, buffer, HtmlScriptPatterns.HTML_END_TAG, injectedText, ranges)
                && !HtmlScriptPatterns.injectBefore(pageHtml, buffer, HtmlScriptPatterns.FALLBACK_TAG, injectedText, ranges)) {
            // Reached only when all seven placement attempts return false.
            return injectedText + pageHtml;
        }

        return buffer.toString();
    }
}
