package androidx.appcompat.mad.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A house ad's cover image. */
public class MediaView extends AppCompatImageView {
    private boolean adRecycler;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** In a list row the cover keeps a fixed 16:9 shape, so rows do not jump as covers arrive. */
    public void setAdRecycler(boolean adRecycler) {
        this.adRecycler = adRecycler;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adRecycler) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 9 / 16);
        }
    }
}
