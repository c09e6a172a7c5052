/*
 * Image view that, after normal measuring, recomputes one side from the other using a
 * width-to-height ratio read from XML attributes or set in code. When an image width is set, it
 * caps the measured width so the view does not grow wider than that image.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;

public class AspectRatioImageView extends AppCompatImageView
{
  static final int ADJUST_DIMENSION_NONE = -1;
  static final int ADJUST_DIMENSION_HEIGHT = 0;
  static final int ADJUST_DIMENSION_WIDTH = 1;

  private static final float DEFAULT_ASPECT_RATIO = 1.0f;
  private static final int DEFAULT_ADJUST_DIMENSION = ADJUST_DIMENSION_HEIGHT;

  private int imageWidth = 0;
  private float aspectRatio;
  private int dimensionToAdjust;

  public AspectRatioImageView(Context context)
  {
    this(context, null);
  }

  public AspectRatioImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
    try
    {
      aspectRatio = a.getFloat(R.styleable.AspectRatioImageView_image_aspect_ratio, DEFAULT_ASPECT_RATIO);
      // Without the attribute no side is adjusted, while a read failure falls back to adjusting
      // the height.
      dimensionToAdjust = a.getInt(R.styleable.AspectRatioImageView_image_dimension_to_adjust, ADJUST_DIMENSION_NONE);
    }
    catch (Exception e)
    {
      aspectRatio = DEFAULT_ASPECT_RATIO;
      dimensionToAdjust = DEFAULT_ADJUST_DIMENSION;
    }
    finally
    {
      a.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int measuredWidth = getMeasuredWidth();
    int measuredHeight = getMeasuredHeight();

    // Zero, the initial value, means no cap.
    if (imageWidth > 0 && imageWidth < measuredWidth)
      measuredWidth = imageWidth;

    // With a ratio of 1.5, a width of 1080 gives height 720; in width mode a height of 400 gives
    // width 600.
    if (dimensionToAdjust == ADJUST_DIMENSION_HEIGHT)
      measuredHeight = (int) (measuredWidth / aspectRatio);
    else if (dimensionToAdjust == ADJUST_DIMENSION_WIDTH)
      measuredWidth = (int) (measuredHeight * aspectRatio);

    setMeasuredDimension(measuredWidth, measuredHeight);

  }

  public float getAspectRatio()
  {
    return aspectRatio;
  }

  public int getDimensionToAdjust()
  {
    return dimensionToAdjust;
  }

  public void setAspectRatioForHeight(float aspectRatio, int imageWidth)
  {
    this.imageWidth = imageWidth;
    this.aspectRatio = aspectRatio;
    this.dimensionToAdjust = ADJUST_DIMENSION_HEIGHT;
    // Triggers a fresh measure pass so the new ratio and width cap take effect.
    requestLayout();
  }
}
