/*
 * Interactive rating widget. init inflates the layout, adds five tappable stars to its row and
 * hides the buttons. activate turns on taps and shows the buttons. A tap sets the value and
 * enables submit, and submit or later reports to the registered listener.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.LayoutStarsBinding;

/**
 * Five stars the user taps to rate (1 to 5), with "later" and "submit" buttons below unless
 * hideSubmitButton is set before activate().
 */
public class StarsView extends LinearLayout {

    public interface OnRatingListener {
        /**
         * Receives the picked value, always 1 to 5, since submit is ignored while the value is 0.
         */
        void onRatingSubmitted(int value);

        void onRatingPostponed();
    }

    public boolean hideSubmitButton = false;

    private LayoutStarsBinding binding;
    private final ImageView[] stars = new ImageView[StarsDisplay.STARS_COUNT];
    private int value = 0;
    /**
     * Guards the star taps; it is false until activate, so stars ignore taps on a fresh view.
     */
    private boolean active = false;
    private OnRatingListener listener;

    public StarsView(Context context) {
        super(context);
        init();
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        binding = LayoutStarsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        LinearLayout row = binding.getRoot().findViewById(R.id.a4_stars_row);
        // Stars are 40 dp with 4 dp on each side, converted to pixels by density.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < stars.length; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            // Copied to a final local so each listener keeps its own rating: the first star sets
            // 1, the fifth sets 5.
            final int rating = i + 1;
            star.setOnClickListener(v -> {
                if (active) {
                    setValue(rating);
                }
            });
            row.addView(star, params);
            stars[i] = star;
        }
        binding.btnSubmit.setOnClickListener(v -> {
            // Nothing is sent while the value is still 0 or when no listener is registered.
            if (listener != null && value > 0) {
                listener.onRatingSubmitted(value);
            }
        });
        binding.btnLater.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRatingPostponed();
            }
        });
        // The buttons stay hidden until activate.
        binding.controls.setVisibility(GONE);
        showValue();
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the user rate; shows the buttons unless hideSubmitButton is set.
     */
    public void activate() {
        active = true;
        binding.controls.setVisibility(hideSubmitButton ? View.GONE : View.VISIBLE);
    }

    public void deactivate() {
        active = false;
        // Only stops taps and hides the buttons; the chosen value stays shown.
        binding.controls.setVisibility(GONE);
    }

    /**
     * 0 when nothing is picked yet.
     */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Clamped to 0 through the star count; setting 0 clears the stars and disables submit.
        this.value = Math.max(0, Math.min(stars.length, value));
        showValue();
        binding.btnSubmit.setEnabled(this.value > 0);
    }

    private void showValue() {
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < value ? R.drawable.a4_ic_star : R.drawable.a4_ic_star_outline);
        }
    }
}
