/*
 * Draws numDots circles evenly across its width, filled up to currentDot and outlined after it.
 * setNumDots, setCurrentProgressDot and next clamp their values and call invalidate, so the next
 * onDraw shows the change. The view asks for a fixed height and takes whatever width its parent
 * gives.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;

/**
 * A row of dots showing progress through steps (e.g. survey questions): dots up to the current one
 * are filled with the primary colour, the rest are outlined.
 */
public class StepProgressBar extends View {
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numDots;
    /**
     * Holds -1 when no dot is done, otherwise an index from 0 to numDots - 1.
     */
    private int currentDot = -1;

    public StepProgressBar(Context context) {
        super(context);
        init();
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        donePaint.setStyle(Paint.Style.FILL);
        donePaint.setColor(MaterialColors.getColor(getContext(), R.attr.colorPrimary, 0xFF6200EE));
        todoPaint.setStyle(Paint.Style.STROKE);
        todoPaint.setStrokeWidth(S.utils.dipToPixels(getContext(), 1.5f));
        todoPaint.setColor(MaterialColors.getColor(getContext(), R.attr.colorOnSurface, 0xFF000000));
    }

    public void setNumDots(int numDots) {
        // Negative counts become 0, which draws nothing. currentDot is not re-clamped here, so a
        // smaller count can leave it past the last dot, and then every dot fills.
        this.numDots = Math.max(0, numDots);
        invalidate();
    }

    public int getNumDots() {
        return numDots;
    }

    /**
     * Marks steps up to the given index (0-based) as done; -1 marks none.
     */
    public void setCurrentProgressDot(int index) {
        // With 5 dots, 7 becomes 4 and -3 becomes -1. With 0 dots the result is always -1.
        this.currentDot = Math.max(-1, Math.min(index, numDots - 1));
        invalidate();
    }

    /**
     * Moves one step forward; stays on the last step.
     */
    public void next() {
        setCurrentProgressDot(currentDot + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = S.utils.dipToPixels(getContext(), 16);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numDots <= 0) {
            return;
        }
        float height = getHeight();
        // The radius shrinks in short views so the stroke stays inside the view: height 12 with
        // stroke 3 gives 12 / 2 - 3 = 3.
        float radius = Math.min(height / 2f - todoPaint.getStrokeWidth(), S.utils.dipToPixels(getContext(), 5));
        // Width 300 with 3 dots gives slots of 100, with centres at 50, 150 and 250.
        float slot = (float) getWidth() / numDots;
        for (int i = 0; i < numDots; i++) {
            float cx = slot * i + slot / 2f;
            canvas.drawCircle(cx, height / 2f, radius, i <= currentDot ? donePaint : todoPaint);
        }
    }
}
