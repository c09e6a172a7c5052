/*
 * Turns a ViewPager's pages on a timer. A single runnable, posted on the main thread's handler,
 * moves to the next page and re-posts itself. Whenever a page is selected while running, the wait
 * restarts. onStart and onStop turn the loop on and off, and the page listener only works once the
 * caller adds it to the pager.
 */
package mobi.ixtevan.raylibrary.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Turns a ViewPager's pages by itself every few seconds, wrapping from the last page to the
 * first. A page the user moves to restarts the wait. Must be stopped (onStop) while the screen is
 * not visible.
 */
public class PagerScheduleProxy {
    private final ViewPager viewPager;
    private final long intervalMillis;
    /**
     * Bound to the main looper, so the runnable always changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lets page selections restart the timer only between onStart and onStop.
     */
    private boolean started;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // With no adapter, or with 0 or 1 pages, nothing moves, but the loop keeps
            // rescheduling itself.
            if (adapter != null && adapter.getCount() > 1) {
                // Example: with 3 pages, on page 2, (2 + 1) % 3 = 0 wraps back to the first page.
                int next = (viewPager.getCurrentItem() + 1) % adapter.getCount();
                viewPager.setCurrentItem(next, true);
            }
            // Re-posting keeps the loop alive. The change of page above also fires onPageSelected,
            // which calls schedule again; removeCallbacks keeps that to a single pending run.
            schedule();
        }
    };

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (started) {
                // A swipe by the user lands here too and pushes the next automatic turn a full
                // interval away.
                schedule();
            }
        }
    };

    public PagerScheduleProxy(ViewPager viewPager, int intervalSeconds) {
        this.viewPager = viewPager;
        // Multiplying by a long avoids int overflow; for example, 5 seconds becomes 5000
        // milliseconds.
        this.intervalMillis = intervalSeconds * 1000L;
    }

    private void schedule() {
        // Removing first keeps at most one pending turn, however often schedule is called.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, intervalMillis);
    }

    /**
     * Must be added to the pager by the caller; otherwise manual swipes do not restart the wait.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void onStart() {
        started = true;
        schedule();
    }

    public void onStop() {
        started = false;
        // Removing the pending run stops the loop, because only the runnable re-posts itself.
        handler.removeCallbacks(nextPage);
    }
}
