/*
 * Image view whose measured height is derived from its width. The platform measures first, then
 * onMeasure replaces the height with the width divided by the ratio. setAspectRatio requests a new
 * layout pass so a changed ratio takes effect.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * The wide picture at the top of a details screen: loaded like any CustomImageView, cropped to
 * fill, its height following the width by the aspect ratio (width / height, 16:9 unless set).
 */
public class HeaderImageView extends CustomImageView {

    private static final float DEFAULT_ASPECT_RATIO = 16f / 9f;

    private float aspectRatio = DEFAULT_ASPECT_RATIO;

    public HeaderImageView(Context context) {
        super(context);
        init();
    }

    public HeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Center crop fills the derived box, cutting off whatever part of the image falls outside
        // it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * A ratio of 0 or less keeps the height the layout gives.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (aspectRatio > 0 && width > 0) {
            // Example: width 1280 at the default ratio gives a height of 720; a zero measured
            // width keeps the platform's height.
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
