/*
 * The drawn matrix is the fit matrix followed by the zoom matrix. fitImage rebuilds the fit and
 * clears the zoom, and the gesture handlers add scale or translation to the zoom matrix.
 * keepInBounds corrects the translation, and applyMatrix combines the two into the image matrix.
 * currentZoom mirrors the zoom matrix's scale and decides whether panning, double-tap zoom and
 * blocking the parent's drag apply.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom (pinch, or double tap to toggle) up to maxZoom times the fitted
 * size, and pan while zoomed. The image is fitted and centred whenever it or the size changes.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;

    /**
     * Scale and offset that fit the drawable into the view; only fitImage rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied in view coordinates after the fit.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float maxZoom = 3f;
    /**
     * Kept beside zoomMatrix so the zoom level is known without reading the scale back out of the
     * matrix.
     */
    private float currentZoom = 1f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous event, so zoomBy multiplies it into
                // the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and double taps
                // for the gesture.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentZoom > MIN_ZOOM) {
                    resetZoom();
                } else {
                    // Zooms to 2x at the tap, or to maxZoom if that is lower; with maxZoom 1.5 a
                    // double tap reaches 1.5.
                    zoomBy(Math.min(2f, maxZoom), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentZoom > MIN_ZOOM) {
                    // Scroll distances are old minus new position, so they are negated to move the
                    // image with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    keepInBounds();
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        // Limits below 1 become 1, and a zoom already past the new limit is reset to fitted.
        this.maxZoom = Math.max(MIN_ZOOM, maxZoom);
        if (currentZoom > this.maxZoom) {
            resetZoom();
        }
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public boolean isZoomed() {
        return currentZoom > MIN_ZOOM;
    }

    public void resetZoom() {
        currentZoom = MIN_ZOOM;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The matrix is what shows the image; other scale types would undo the zoom.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits too, so the base matrix always matches the current view size.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // Combined with |= rather than || so the gesture detector sees every event even when the
        // scale detector handled it.
        handled |= gestureDetector.onTouchEvent(event);
        if (isZoomed()) {
            // While zoomed the pager around must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isZoomed()) {
            return false;
        }
        RectF bounds = imageBounds();
        if (bounds == null) {
            return false;
        }
        // Tells a scrolling parent whether the image still has hidden width on that side; with
        // left at -50, a negative direction returns true.
        return direction < 0 ? bounds.left < 0 : bounds.right > getWidth();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(MIN_ZOOM, Math.min(maxZoom, currentZoom * factor));
        // Example: at zoom 2.5 with factor 2 and maxZoom 3, the target is clamped to 3 and the
        // matrix is scaled by 1.2.
        float applied = target / currentZoom;
        currentZoom = target;
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        if (currentZoom <= MIN_ZOOM) {
            // Back at 1, the matrix is cleared outright, dropping any leftover pan or rounding
            // drift.
            zoomMatrix.reset();
        }
        keepInBounds();
        applyMatrix();
    }

    /**
     * Fits the drawable inside the view, centred, and drops the zoom.
     */
    private void fitImage() {
        // Called from the ImageView constructor too, before this class's fields exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or intrinsic dimensions, the fit stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio: a 2000 by 1000 image in a 1000 by 1000 area is scaled
            // by 0.5 and offset 250 down.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        currentZoom = MIN_ZOOM;
        zoomMatrix.reset();
        applyMatrix();
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        drawMatrix.mapRect(bounds);
        return bounds;
    }

    /**
     * Keeps the zoomed image over the view: no empty band where the image is larger than the view,
     * centred where it is smaller.
     */
    private void keepInBounds() {
        RectF bounds = imageBounds();
        if (bounds == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        if (bounds.width() <= width) {
            // Example: in a view 1000 wide, an image 600 wide with left at 50 gets dx 150 to
            // centre it; one 2000 wide with left at 100 gets dx -100.
            dx = (width - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < width) {
            dx = width - bounds.right;
        }
        if (bounds.height() <= height) {
            dy = (height - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < height) {
            dy = height - bounds.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, which is why gesture focus points in view
        // coordinates can be used as they are.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
