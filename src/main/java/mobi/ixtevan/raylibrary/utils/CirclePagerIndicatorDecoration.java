/*
 * Draws a row of page dots under a horizontally scrolling RecyclerView that uses a
 * LinearLayoutManager. getItemOffsets reserves a strip at the bottom of each item. onDrawOver runs
 * after the items are drawn: it first paints one ring per adapter item in the container color,
 * then one ring in the primary color at the first visible position. That ring is pushed toward the
 * next dot by how far the item has scrolled off. Both passes share one Paint, whose color is reset
 * before each.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;

public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Density comes from the system resources, so every size below is a dp value scaled for the
     * device screen.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    private final int mIndicatorHeight = (int) (DP * 16);

    private final float mIndicatorStrokeWidth = DP * 4;
    private final float mIndicatorItemLength = DP * 4;
    private final float mIndicatorItemPadding = DP * 8;

    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private final Paint mPaint = new Paint();
    private final Context mContext;

    /**
     * The paint draws outlines only, so each dot is a ring with a 4dp stroke.
     */
    public CirclePagerIndicatorDecoration(Context context) {
        this.mContext = context;
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Each gap adds 8dp of padding to the 4dp dot length. With 3 items that is 3×4dp plus
        // 2×8dp, 28dp in total, so the row starts 14dp left of the parent's centre.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item is taken as the active page; with nothing visible, no highlight
        // is drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        int right = activeChild.getRight();
        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        // Progress is how far the active item has slid left, measured in item widths. An item at
        // left -width/2 gives 0.5, which the accelerate-decelerate curve keeps at 0.5, so the
        // highlight moves half of the 12dp step toward the next dot.
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress);
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        mPaint.setColor(MaterialColors.getColor(mContext, R.attr.colorPrimaryContainer, ContextCompat.getColor(mContext, R.color.color_app)));

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw the circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        mPaint.setColor(MaterialColors.getColor(mContext, R.attr.colorPrimary, ContextCompat.getColor(mContext, R.color.color_app)));

        float len = mIndicatorItemLength;
        float padding = mIndicatorItemPadding;
        float itemWidth = len + padding;
        // Zero progress puts the highlight right on the active dot; any other value adds the
        // scaled step.
        if (progress == 0.0f) {//No swipe
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, len / 2, mPaint);
        } else {
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            float modifiedLength = len * progress + padding * progress;
            c.drawCircle(highlightStart + modifiedLength, indicatorPosY, len / 2, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This bottom inset is the strip the dots are drawn in, centred 8dp above the parent's
        // bottom edge.
        outRect.bottom = mIndicatorHeight;
    }
}
