/*
 * Gives each activity its own overlay view and show counter. These are created when the activity
 * is created, through the activity hook, or on first use, and dropped on destroy. showOverlay and
 * hideOverlay change the counter, but visibility changes only when the counter crosses zero.
 * Nested callers can therefore show and hide without hiding the overlay from one another.
 */
package mobi.ixtevan.framework.feature.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import mobi.ixtevan.framework.ActivityHook;
import mobi.ixtevan.framework.FooFeature;
import mobi.ixtevan.framework.FooFramework;

/**
 * A full-screen overlay (a loader, for instance) laid over every activity that reports to the
 * framework. Show and hide calls nest: the overlay hides when every show has been matched.
 */
public class FeatureActivityOverlay implements FooFeature {

    private static final String PARAM_LAYOUT = "lyt";

    private int overlayLayout;
    /**
     * Keyed by activity instance and cleared in onDestroy, so a recreated activity starts with a
     * new view and a count of zero.
     */
    private final HashMap<Activity, OverlayState> overlays = new HashMap<>();

    public static Bundle build(int overlayLayout) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_LAYOUT, overlayLayout);
        return bundle;
    }

    @Override
    public void onFrameworkCreated(Bundle parameters, Application application, FooFramework framework) {
        // A missing layout reads as 0, which turns the overlay off, because stateOf then returns
        // null for every activity.
        overlayLayout = parameters.getInt(PARAM_LAYOUT);
        // The hook inflates the overlay while the activity is created and forgets it when the
        // activity is destroyed.
        framework.addHookForActivities(new Hook());
    }

    /**
     * The overlay view of the activity, inflated on first use; null when no layout is set.
     */
    public View getOverlay(Activity activity) {
        // Calling this creates the state, so the overlay is added to the activity even if it is
        // never shown.
        OverlayState state = stateOf(activity);
        return state == null ? null : state.overlay;
    }

    public void showOverlay(Activity activity) {
        OverlayState state = stateOf(activity);
        if (state == null) return;
        // Only the first show changes visibility: show, show, hide leaves the count at 1 and the
        // overlay visible.
        if (state.count == 0)
            state.overlay.setVisibility(View.VISIBLE);
        state.count++;
    }

    public void hideOverlay(Activity activity) {
        // Uses get rather than stateOf, so hiding never inflates an overlay for an activity that
        // has none.
        OverlayState state = overlays.get(activity);
        if (state == null) return;
        // A hide at zero is ignored, so the count never goes negative and the next show still
        // displays the overlay.
        if (state.count > 0)
            state.count--;
        if (state.count == 0)
            state.overlay.setVisibility(View.GONE);
    }

    private OverlayState stateOf(Activity activity) {
        if (activity == null || overlayLayout == 0)
            return null;
        OverlayState state = overlays.get(activity);
        if (state == null) {
            // Inflated with no parent, so the root's own layout params are dropped; full-screen
            // params are given below instead.
            View overlay = activity.getLayoutInflater().inflate(overlayLayout, null);
            overlay.setVisibility(View.GONE);
            // the screen underneath takes no touches while the overlay shows
            overlay.setOnTouchListener((v, event) -> true);
            // Added after the content's existing children, so it draws above them. setContentView
            // empties the content frame, so it must come before this state is created.
            activity.addContentView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            state = new OverlayState(overlay);
            overlays.put(activity, state);
        }
        return state;
    }

    private static final class OverlayState {
        final View overlay;
        int count = 0;

        OverlayState(View overlay) {
            this.overlay = overlay;
        }
    }

    private final class Hook implements ActivityHook {
        @Override
        public void onCreate(Activity activity, Bundle savedInstanceState) {
            // Inflates and attaches the hidden overlay in advance, so the first showOverlay only
            // changes its visibility.
            stateOf(activity);
        }

        /**
         * The other lifecycle events need no handling.
         */
        @Override
        public void onStart(Activity activity) {
        }

        @Override
        public void onResume(Activity activity) {
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void onStop(Activity activity) {
        }

        @Override
        public void onDestroy(Activity activity) {
            // Removes the entry so the map no longer holds the destroyed activity or its view.
            overlays.remove(activity);
        }

        @Override
        public void onSaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        @Override
        public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        }
    }
}
