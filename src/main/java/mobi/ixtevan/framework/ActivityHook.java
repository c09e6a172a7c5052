/*
 * Lets a feature follow each reporting activity through its lifecycle. Foo.Activity calls these
 * methods on every registered hook and passes the activity, so one hook can serve many activities
 * at once.
 */
package mobi.ixtevan.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Receives the lifecycle events of activities that report to the framework.
 */
public interface ActivityHook {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Unlike the other events, this one carries no activity.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Activity activity, Configuration newConfig);
}
