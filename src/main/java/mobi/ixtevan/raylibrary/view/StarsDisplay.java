/*
 * Builds five fixed-size image views once in init, then only swaps their drawables. setValue
 * clamps the number, and showValue fills that many stars from the left and outlines the rest.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.R;

/**
 * A read-only row of five stars with the first "value" of them filled (e.g. a survey's average
 * rating).
 */
public class StarsDisplay extends LinearLayout {

    /**
     * Also sizes the star array in StarsView, so both widgets always hold the same number of
     * stars.
     */
    public static final int STARS_COUNT = 5;

    private final ImageView[] stars = new ImageView[STARS_COUNT];
    private int value = 0;

    public StarsDisplay(Context context) {
        super(context);
        init();
    }

    public StarsDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarsDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Size of one star in dp.
     */
    protected int getStarSizeDp() {
        return 32;
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // dp is converted to pixels by screen density; 32 dp at density 2.0 gives 64 px per star.
        int size = Math.round(getStarSizeDp() * getResources().getDisplayMetrics().density);
        int margin = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS_COUNT; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(star, params);
            stars[i] = star;
        }
        // Draws the starting value of 0, so all five stars begin outlined.
        showValue();
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setValue(int value) {
        // Example: 7 becomes 5 and -2 becomes 0.
        this.value = Math.max(0, Math.min(STARS_COUNT, value));
        showValue();
    }

    private void showValue() {
        for (int i = 0; i < STARS_COUNT; i++) {
            // With value 3, indexes 0 to 2 are filled and 3 and 4 are outlined.
            stars[i].setImageResource(i < value ? R.drawable.a4_ic_star : R.drawable.a4_ic_star_outline);
        }
    }
}
