/*
 * Gives each activity of the hosting framework a full-screen loading overlay that callers show and
 * hide per activity. The layout ID travels in the Bundle made by build and is read in
 * onFrameworkCreated. onActivityCreated registers a per-activity hook and stores it in hooks. That
 * hook's onCreate inflates the overlay once, hidden, so showOverlay needs it to have run first.
 * showOverlay and hideOverlay keep a per-activity counter, so nested show calls need as many hide
 * calls.
 */
package mobi.ixtevan.raylibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.HashMap;

import mobi.ixtevan.framework.ActivityHook;
import mobi.ixtevan.mockframework.MockFooActivityState;
import mobi.ixtevan.mockframework.MockFooFeature;
import mobi.ixtevan.mockframework.MockFooFramework;
import mobi.ixtevan.raylibrary.R;

import pl.droidsonroids.gif.GifImageView;

public class RayLoader implements MockFooFeature {
    private int loaderLayout;
    private static final String PARAM_LAYOUT = "lyt";

    /**
     * Packs the layout resource ID under PARAM_LAYOUT; this Bundle is meant to be the params later
     * given to onFrameworkCreated, which reads the same key.
     */
    public static Bundle build(int loaderLayout) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_LAYOUT, loaderLayout);

        return bundle;
    }

    /**
     * Entries are added in onActivityCreated and removed when the activity's hook sees onDestroy.
     */
    HashMap<Activity, ActivityHookImplementation> hooks = new HashMap<>();

    /**
     * Sets how the overlay animates each time it goes from hidden to visible: a drawable named
     * "loader" in the app, found by name, replaces the progress bar, and otherwise the progress
     * bar is shown. Needs a registered hook whose overlay is already inflated.
     */
    private void resume(Activity activity) {
        if (activity == null)
            return;

        GifImageView loader = hooks.get(activity).overlay.findViewById(R.id.loader);
        ProgressBar pb = hooks.get(activity).overlay.findViewById(R.id.progressbar);

        int customLoaderResId = ResourceUtils.getCustomLoaderResId();

        // 0 means the app ships no custom "loader" drawable
        if (customLoaderResId != 0) {
            pb.setVisibility(View.GONE);
            loader.setBackgroundResource(customLoaderResId);
        } else {
            pb.setVisibility(View.VISIBLE);
        }

        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for an activity without a hook. Only the first outstanding call shows the
     * overlay; later calls just raise the counter, so show, show, hide leaves count at 1 and the
     * overlay visible, and a second hide hides it.
     */
    public void showOverlay(Activity activity) {
        if (hooks.get(activity) == null)
            return;

        if (hooks.get(activity).count == 0) {
            resume(activity);
            hooks.get(activity).overlay.setVisibility(View.VISIBLE);
        }

        hooks.get(activity).count++;
    }

    public void hideOverlay(Activity activity) {
        if (hooks.get(activity) != null) {
            // The counter never drops below zero, so an extra hide keeps it at 0 and just hides
            // again.
            if (hooks.get(activity).count > 0) {
                hooks.get(activity).count--;
            }

            if (hooks.get(activity).count == 0) {
                hooks.get(activity).overlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFrameworkCreated(Bundle params, Application context, MockFooFramework framework) {
        loaderLayout = params.getInt(PARAM_LAYOUT);
    }

    @Override
    public void onActivityCreated(MockFooActivityState state, Activity activity, Bundle savedInstanceState) {
        ActivityHookImplementation activityHook = new ActivityHookImplementation();
        state.addHook(activityHook);

        hooks.put(activity, activityHook);
    }

    public interface OverlayListener {
        void onViewCreated(View view);
    }

    /**
     * The listener is called only when the hook inflates its overlay, so it must be set before the
     * hook's onCreate runs; set later, it is stored but never called for that overlay.
     */
    public void setListener(Activity activity, OverlayListener listener) {
        if (hooks.get(activity) != null) {
            hooks.get(activity).listener = listener;
        }
    }

    private final class ActivityHookImplementation implements ActivityHook {
        private int count = 0;
        View overlay;
        OverlayListener listener;

        @Override
        public void onCreate(Activity activity, Bundle savedInstanceState) {
            // The null check means the overlay is inflated and added only once per hook, even if
            // onCreate runs again.
            if (overlay == null && activity != null) {
                // With a null parent the root's layout params from the XML are not applied, which
                // is why full-screen params are passed to addContentView.
                overlay = activity.getLayoutInflater().inflate(loaderLayout, null);
                overlay.setVisibility(View.GONE);
                // swallow touches so the content underneath is blocked while loading
                overlay.setOnTouchListener((v, event) -> true);
                activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                if (listener != null) {
                    listener.onViewCreated(overlay);
                }
            }
        }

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
            hooks.remove(activity);
        }

        @Override
        public void onSaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResult) {

        }

        @Override
        public void onConfigurationChanged(Activity activity, Configuration configuration) {

        }
    }

}
