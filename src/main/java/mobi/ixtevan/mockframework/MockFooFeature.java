/*
 * A contract for framework modules. The framework, application and start parameters reach
 * onFrameworkCreated. onActivityCreated receives that activity's own state, which is where a
 * feature adds its hooks.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * A module registered with MockFooFramework under a unique id: created once when the framework
 * starts, then told of every activity created so it can attach its hooks to that activity.
 */
public interface MockFooFeature {
    void onFrameworkCreated(Bundle parameters, Application application, MockFooFramework framework);

    void onActivityCreated(MockFooActivityState activityState, Activity activity, Bundle savedInstanceState);
}
