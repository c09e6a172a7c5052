/*
 * Holds the single running framework in a static field. init builds it from a Config, and each
 * feature registers its hooks while it is being created. The static event methods then send each
 * event to a copy of the matching hook list. Because of the copy, a hook that registers more hooks
 * during dispatch doesn't disturb the loop. FooApplication drives the application events, and
 * activities call Foo.Activity themselves.
 */
package mobi.ixtevan.framework;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Static entry point of the framework. FooApplication starts it with the configured features;
 * activities forward their lifecycle through Foo.Activity and features are looked up with get().
 * Before init every call is a no-op and get returns null.
 */
public final class Foo {

    /**
     * Null until init. A second init replaces it completely, and the old framework's hooks receive
     * no further events.
     */
    private static Framework framework;

    private Foo() {
    }

    /**
     * Creates every configured feature, in registration order, then runs the application hooks'
     * onCreate. A second call replaces the running framework.
     */
    public static FooFramework init(Application application, Config config) {
        Framework created = new Framework();
        // Set before any feature is created, so a feature that calls Foo.get from
        // onFrameworkCreated already sees the features registered before it.
        framework = created;
        try {
            for (int i = 0; i < config.features.size(); i++) {
                FeatureEntry entry = config.features.get(i);
                // Each feature class needs an accessible no-argument constructor. If it has none,
                // the error is wrapped in a RuntimeException, and the framework keeps only the
                // features created before that point.
                FooFeature feature = entry.featureClass.newInstance();
                // Stored before onFrameworkCreated so the feature can find itself through get. A
                // repeated id replaces the earlier feature in the SparseArray.
                created.features.put(entry.id, feature);
                // A null Bundle becomes an empty one, so features can read their parameters
                // without a null check; getInt, for example, then returns 0.
                feature.onFrameworkCreated(entry.parameters != null ? entry.parameters : new Bundle(), application, created);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Runs only after every feature exists, so an application hook can look up any other
        // feature.
        for (ApplicationHook hook : new ArrayList<>(created.applicationHooks)) hook.onCreate(application);
        return created;
    }

    /**
     * @return the feature registered under the id, or null
     */
    public static FooFeature get(int featureId) {
        // Callers cast the result to the concrete feature class; an unknown id gives null.
        return framework == null ? null : framework.features.get(featureId);
    }

    /**
     * Package-private, because only FooApplication passes these events on.
     */
    static void onConfigurationChanged(Application application, Configuration configuration) {
        if (framework == null) return;
        for (ApplicationHook hook : new ArrayList<>(framework.applicationHooks))
            hook.onConfigurationChanged(application, configuration);
    }

    static void onLowMemory(Application application) {
        if (framework == null) return;
        for (ApplicationHook hook : new ArrayList<>(framework.applicationHooks)) hook.onLowMemory(application);
    }

    static void onTrimMemory(Application application, int level) {
        if (framework == null) return;
        for (ApplicationHook hook : new ArrayList<>(framework.applicationHooks))
            hook.onTrimMemory(application, level);
    }

    private static List<ActivityHook> activityHooks() {
        // Returns a new copy on every call, and an empty list before init, so the Activity methods
        // need no null check.
        return framework == null ? new ArrayList<>() : new ArrayList<>(framework.activityHooks);
    }

    /**
     * Activities call these from their own lifecycle methods.
     */
    public static final class Activity {
        private Activity() {
        }

        /**
         * Each of these methods dispatches in registration order, which is the order in which
         * features added their hooks.
         */
        public static void onCreate(android.app.Activity activity, Bundle savedInstanceState) {
            for (ActivityHook hook : activityHooks()) hook.onCreate(activity, savedInstanceState);
        }

        public static void onStart(android.app.Activity activity) {
            for (ActivityHook hook : activityHooks()) hook.onStart(activity);
        }

        public static void onResume(android.app.Activity activity) {
            for (ActivityHook hook : activityHooks()) hook.onResume(activity);
        }

        public static void onPause(android.app.Activity activity) {
            for (ActivityHook hook : activityHooks()) hook.onPause(activity);
        }

        public static void onStop(android.app.Activity activity) {
            for (ActivityHook hook : activityHooks()) hook.onStop(activity);
        }

        public static void onDestroy(android.app.Activity activity) {
            for (ActivityHook hook : activityHooks()) hook.onDestroy(activity);
        }

        /**
         * The activity is not passed on, because ActivityHook's permission callback takes no
         * activity.
         */
        public static void onRequestPermissionsResult(android.app.Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            for (ActivityHook hook : activityHooks())
                hook.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The features to start, each under its own id.
     */
    public static final class Config {
        /**
         * Features are created in init in the order of the addFeature calls.
         */
        private final ArrayList<FeatureEntry> features = new ArrayList<>();

        /**
         * Returns this so that calls can be chained. The Bundle may be null, or it may come from a
         * feature's static build method.
         */
        public Config addFeature(int uniqueId, Class<? extends FooFeature> featureClass, Bundle parameters) {
            features.add(new FeatureEntry(uniqueId, featureClass, parameters));
            return this;
        }
    }

    private static final class FeatureEntry {
        final int id;
        final Class<? extends FooFeature> featureClass;
        final Bundle parameters;

        FeatureEntry(int id, Class<? extends FooFeature> featureClass, Bundle parameters) {
            this.id = id;
            this.featureClass = featureClass;
            this.parameters = parameters;
        }
    }

    /**
     * Owns the features and the hook lists. Features receive it only as FooFramework, so all they
     * can do is add hooks.
     */
    private static final class Framework implements FooFramework {
        private final SparseArray<FooFeature> features = new SparseArray<>();
        private final List<ActivityHook> activityHooks = new ArrayList<>();
        private final List<ApplicationHook> applicationHooks = new ArrayList<>();
        private final List<ViewHook> viewHooks = new ArrayList<>();

        @Override
        public void addHookForActivities(ActivityHook hook) {
            // Hooks are not de-duplicated, so a hook added twice receives every event twice.
            activityHooks.add(hook);
        }

        @Override
        public void addHookForApplication(ApplicationHook hook) {
            applicationHooks.add(hook);
        }

        @Override
        public void addHookForViews(ViewHook hook) {
            viewHooks.add(hook);
        }
    }
}
