/*
 * Static entry points that pass activity lifecycle calls, view creation and setContentView
 * straight to the MockFooFramework singleton, so an activity can route its own callbacks into the
 * framework with one-line calls. get looks up a registered feature by module id. The nested View
 * and Activity classes group the calls by the Android type they take, and each method forwards its
 * arguments unchanged.
 */
package mobi.ixtevan.mockframework;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

public final class MockFoo {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private MockFoo() {}

    public static MockFooFeature get(int moduleId) {
        return MockFooFramework.get().getFeature(moduleId);
    }

    public static final class View {
        public static void onCreate(android.view.View view) {
            MockFooFramework.get().onViewCreated(view);
        }
    }

    public static final class Activity {

        /**
         * An activity calls each of these from its matching callback to reach the framework's
         * hooks. The framework singleton must already exist when they run.
         */
        public static void onCreate(android.app.Activity activity, Bundle savedInstanceState) {
            MockFooFramework.get().onCreate(activity, savedInstanceState);
        }

        public static void onResume(android.app.Activity activity) {
            MockFooFramework.get().onResume(activity);
        }

        public static void onPause(android.app.Activity activity) {
            MockFooFramework.get().onPause(activity);
        }

        public static void onStart(android.app.Activity activity) {
            MockFooFramework.get().onStart(activity);
        }

        public static void onStop(android.app.Activity activity) {
            MockFooFramework.get().onStop(activity);
        }

        public static void onDestroy(android.app.Activity activity) {
            MockFooFramework.get().onDestroy(activity);
        }


        public static void onRequestPermissionsResult(android.app.Activity activity,int requestCode, String[] permissions, int[] grantResults) {
            MockFooFramework.get().onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
        }

        public static void onActivityResult(android.app.Activity activity,int requestCode, int resultCode, Intent data) {
        MockFooFramework.get().onActivityResult(activity,requestCode,resultCode,data);
        }

        /**
         * These overloads mirror Activity.setContentView but go through the framework instead of
         * calling the activity directly.
         */
        public static void setContentView(android.app.Activity activity,int layoutResId) {
            MockFooFramework.get().setContentView(activity, layoutResId);
        }

        public static void setContentView(android.app.Activity activity,android.view.View view ) {
            MockFooFramework.get().setContentView(activity, view);
        }

        public static void setContentView(android.app.Activity activity,android.view.View view, ViewGroup.LayoutParams params) {
            MockFooFramework.get().setContentView(activity, view, params);
        }
    }

}
