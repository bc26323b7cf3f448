package unnamed;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public final class HtmlApi24 {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
