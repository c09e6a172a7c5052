/*
 * Clips a CustomImageView to a rounded rectangle whose corner radius is half the shorter side, so
 * square views come out as circles. onSizeChanged rebuilds the shared path, and onDraw clips to it
 * before the parent draws.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * An image view drawn as a circle (a rounded square for non-square sizes), used for profile and
 * company pictures; loads from a URL like CustomImageView.
 */
public class RoundedImageView extends CustomImageView {
    private final Path clipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // A 100x60 view gets radius 30, which gives a pill with fully round ends.
        float radius = Math.min(w, h) / 2f;
        clipPath.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first layout the path is empty, and clipping to it would hide the image.
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
