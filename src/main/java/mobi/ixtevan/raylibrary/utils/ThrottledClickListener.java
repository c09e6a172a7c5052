package mobi.ixtevan.raylibrary.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 *
 * Use this class to override {@link View.OnClickListener#onClick(View)} to prevent the click event
 * from being fired more once per delay in {@link #minimumIntervalMillis}
 * <br></br>
 * <br></br>
 *
 *  Use {@link ThrottledClickListener#ThrottledClickListener()} to have 1 second as minimum delay.
 *  <br></br>
 *  Use {@link ThrottledClickListener#ThrottledClickListener(long)} to custom delay before the new click.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private final long minimumIntervalMillis;
    /**
     * Weak keys let views that are gone drop out of the map, and one listener can throttle several
     * views independently.
     */
    private Map<View, Long> lastClickMap;

    /**
     * Use this constructor to have a default minimum delay of 1 second before the new click.
     */
    public ThrottledClickListener() {
        this.minimumIntervalMillis = 1000; /*is 1 second*/
        this.lastClickMap = new WeakHashMap<>();
    }

    /**
     * @param minimumIntervalMillis The minimum allowed time period (in milliseconds) between
     *                              "accepted" view click events.
     */
    public ThrottledClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
        this.lastClickMap = new WeakHashMap<>();
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The timestamp is stored even for a rejected click, so repeated taps keep pushing the
        // window forward: with 1000 ms, taps at 0, 800 and 1600 fire only the first.
        lastClickMap.put(clickedView, currentTimestamp);

        // Uptime is monotonic; a gap exactly equal to the interval is still rejected.
        if (previousClickTimestamp == null || (Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis)) {
            onThrottledClick(clickedView);
        }
    }

    public abstract void onThrottledClick(View v);
}
