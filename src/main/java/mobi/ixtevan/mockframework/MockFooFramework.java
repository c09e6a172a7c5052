/*
 * Runs as a single shared registry that creates configured features and fans Android application
 * and activity lifecycle events out to hooks. init creates the instance and onCreate(Application,
 * Config) then builds each feature, indexes it by its configured id and hands it this registry.
 * Each activity gets its own MockFooActivityState, created in onCreate(Activity, Bundle) and
 * dropped in onDestroy. Every later lifecycle call runs the global activity hooks first and then
 * that activity's own hooks. Hooks and features run in the order they were added.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.framework.ActivityHook;
import mobi.ixtevan.framework.ApplicationHook;
import mobi.ixtevan.framework.FooFramework;
import mobi.ixtevan.framework.ViewHook;

public final class MockFooFramework implements FooFramework {

    /**
     * Set only by init; get returns null until init has run.
     */
    private static MockFooFramework ins;


    private List<MockFooFeature> features = new ArrayList<>();
    /**
     * Same features as the list, keyed by the id given to Config.addFeature; a repeated id
     * replaces the earlier entry here while the list keeps both.
     */
    private SparseArray<MockFooFeature> hashFeatures = new SparseArray<>();
    /**
     * Holds an activity's state from onCreate(Activity, Bundle) until onDestroy removes it; the
     * lifecycle methods in between look it up here.
     */
    private HashMap<Activity, MockFooActivityState> activities = new HashMap<>();
    private List<ActivityHook> activityHooks = new ArrayList<>();
    private List<ApplicationHook> applicationHooks = new ArrayList<>();
    private List<ViewHook> viewHooks = new ArrayList<>();

    /**
     * The application argument is not kept; features and hooks receive it through onCreate
     * instead.
     */
    private MockFooFramework(Application parent) {

    }

    public void addHookForActivities(ActivityHook hook) {
        activityHooks.add(hook);
    }

    public void addHookForApplication(ApplicationHook hook) {
        applicationHooks.add(hook);
    }

    public void addHookForViews(ViewHook hook) {
        viewHooks.add(hook);
    }

    /**
     * Returns null for an id no feature was registered under, and for every id before
     * onCreate(Application, Config) has run.
     */
    public MockFooFeature getFeature(int key) {
        return hashFeatures.get(key);
    }

    public void onViewCreated(View v) {
        for (int i = 0; i < viewHooks.size(); i++) viewHooks.get(i).onViewCreated(v);
    }

    /**
     * Features are created and notified in Config order, and application hooks run only after
     * every feature exists, so hooks added before that loop are called, including any added during
     * a feature callback.
     */
    public final void onCreate(Application parent, Config config) {
        try {
            ArrayList<FeatureIntent> classes = config.features;
            HashMap<FeatureIntent, Integer> ids = config.ids;

            for (int i = 0; i < classes.size(); i++) {
                FeatureIntent intent = classes.get(i);
                // Needs an accessible no-argument constructor; any failure here or in a callback
                // is rethrown wrapped in a RuntimeException, ending setup part way through.
                MockFooFeature feature = intent.featureClass.newInstance();
                Bundle extras = intent.parameters;
                features.add(feature);
                // Indexed before onFrameworkCreated runs, so during its callback a feature can
                // reach itself and every earlier feature through getFeature, but not the ones
                // after it.
                hashFeatures.put(ids.get(intent), feature);
                feature.onFrameworkCreated(extras, parent, this);
            }

            for (int i = 0; i < applicationHooks.size(); i++) applicationHooks.get(i).onCreate(parent);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Features first fill the new per-activity state, then global hooks run, and only then the
     * hooks collected in that state, the same global-then-local order the other lifecycle methods
     * follow.
     */
    protected final void onCreate(Activity act, Bundle savedInstanceState) {
        MockFooActivityState ac = new MockFooActivityState();
        for (int i = 0; i < features.size(); i++) {
            features.get(i).onActivityCreated(ac, act, savedInstanceState);
        }
        for (int i = 0; i < activityHooks.size(); i++) activityHooks.get(i).onCreate(act, savedInstanceState);
        activities.put(act, ac);

        // The hook count is read on every pass, so hooks added to the state while this loop runs
        // are also called.
        for (int i = 0; i < ac.getHooks().size(); i++) ac.getHooks().get(i).onCreate(act, savedInstanceState);
    }

    public void setContentView(Activity activity, int layoutResID) {
        // Inflating with a null parent leaves the root view without layout params, which the next
        // overload supplies.
        View v = LayoutInflater.from(activity).inflate(layoutResID, null);
        setContentView(activity, v);
    }

    public void setContentView(Activity activity, View v) {
        // With no params given, the view fills the activity's content area in both directions.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(activity, v, lp);
    }

    public void setContentView(Activity activity, View v, ViewGroup.LayoutParams layoutParams) {
        activity.setContentView(v, layoutParams);
    }

    protected final void onStart(Activity activity) {
        // The activity must have gone through onCreate(Activity, Bundle) first, because its state
        // is looked up here and used without a check.
        MockFooActivityState ac = activities.get(activity);

        for (int i = 0; i < activityHooks.size(); i++) activityHooks.get(i).onStart(activity);
        for (int i = 0; i < ac.getHooks().size(); i++) ac.getHooks().get(i).onStart(activity);
    }

    protected final void onResume(Activity activity) {
        MockFooActivityState ac = activities.get(activity);

        for (int i = 0; i < activityHooks.size(); i++) activityHooks.get(i).onResume(activity);
        for (int i = 0; i < ac.getHooks().size(); i++) ac.getHooks().get(i).onResume(activity);
    }

    protected final void onPause(Activity activity) {
        MockFooActivityState ac = activities.get(activity);

        for (int i = 0; i < activityHooks.size(); i++) activityHooks.get(i).onPause(activity);
        for (int i = 0; i < ac.getHooks().size(); i++) ac.getHooks().get(i).onPause(activity);
    }

    protected final void onStop(Activity activity) {
        MockFooActivityState ac = activities.get(activity);

        for (int i = 0; i < activityHooks.size(); i++) activityHooks.get(i).onStop(activity);
        for (int i = 0; i < ac.getHooks().size(); i++) ac.getHooks().get(i).onStop(activity);
    }

    protected final void onDestroy(Activity activity) {
        // Removed before the hooks run, so any later lifecycle call for this activity finds no
        // state.
        MockFooActivityState ac = activities.remove(activity);

        for (int i = 0; i < activityHooks.size(); i++) activityHooks.get(i).onDestroy(activity);
        for (int i = 0; i < ac.getHooks().size(); i++) ac.getHooks().get(i).onDestroy(activity);
    }

    protected final void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        MockFooActivityState ac = activities.get(activity);

        for (int i = 0; i < activityHooks.size(); i++)
            activityHooks.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < ac.getHooks().size(); i++)
            ac.getHooks().get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MockFooActivityState ac = activities.get(activity);

        for (int i = 0; i < activityHooks.size(); i++)
            activityHooks.get(i).onActivityResult(activity, requestCode, resultCode, data);
        for (int i = 0; i < ac.getHooks().size(); i++)
            ac.getHooks().get(i).onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Collects the features in the order they will be created, with the id each one is stored
     * under.
     */
    public static final class Config {
        protected ArrayList<FeatureIntent> features = new ArrayList<>();
        protected HashMap<FeatureIntent, Integer> ids = new HashMap<>();

        public void addFeature(int uniqueId, Class<? extends MockFooFeature> classFeature, Bundle extras) {
            FeatureIntent intent = new FeatureIntent(classFeature, extras);
            features.add(intent);
            // The map key is the FeatureIntent instance itself; it defines no equals or hashCode,
            // so lookups match by identity and onCreate reads ids with the same objects.
            ids.put(intent, uniqueId);
        }
    }

    /**
     * Pairs a feature class with the Bundle passed to its onFrameworkCreated.
     */
    public static final class FeatureIntent {
        public Class<? extends MockFooFeature> featureClass;
        public Bundle parameters;

        public FeatureIntent(Class<? extends MockFooFeature> featureClass, Bundle parameters) {
            this.featureClass = featureClass;
            this.parameters = parameters;
        }
    }

    public static MockFooFramework get() {
        return ins;
    }

    /**
     * The application argument matters only on the first call; later calls return the existing
     * instance whatever is passed.
     */
    public static MockFooFramework init(Application parent) {
        if (ins == null) {
            ins = new MockFooFramework(parent);
        }
        return ins;
    }

}
