package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The icon of a native ad. */
public class AdIconView extends AppCompatImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
