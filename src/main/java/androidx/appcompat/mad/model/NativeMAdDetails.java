package androidx.appcompat.mad.model;

import android.text.TextUtils;

import java.io.Serializable;

/** One house ad: its texts (HTML allowed), image addresses and where a click leads. */
public class NativeMAdDetails implements Serializable {
    private final String title;
    private final String body;
    private final String cta;
    private final String sponsored;
    private final String icon;
    private final String cover;
    private final String smallCover;
    private final boolean adaptive;
    private final String url;

    public NativeMAdDetails(String title, String body, String cta, String sponsored, String icon, String cover,
                            String smallCover, boolean adaptive, String url) {
        this.title = title;
        this.body = body;
        this.cta = cta;
        this.sponsored = sponsored;
        this.icon = icon;
        this.cover = cover;
        this.smallCover = smallCover;
        this.adaptive = adaptive;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCta() {
        return cta;
    }

    public String getSponsored() {
        return sponsored;
    }

    public String getIcon() {
        return icon;
    }

    public String getCover() {
        return cover;
    }

    public String getSmallCover() {
        return smallCover;
    }

    /** The banner may show the small cover instead of the icon. */
    public boolean isAdaptive() {
        return adaptive;
    }

    /** The store or web address a click opens. */
    public String getUrl() {
        return url;
    }

    public boolean nonTitle() {
        return !TextUtils.isEmpty(title);
    }

    public boolean nonBody() {
        return !TextUtils.isEmpty(body);
    }

    public boolean nonCta() {
        return !TextUtils.isEmpty(cta);
    }
}
