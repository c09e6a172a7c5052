/*
 * Foo calls these methods on every registered hook from FooApplication's matching callbacks;
 * onCreate runs once, after all features are created.
 */
package mobi.ixtevan.framework;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Receives the application-wide events forwarded by the framework.
 */
public interface ApplicationHook {
    void onCreate(Application application);

    void onConfigurationChanged(Application application, Configuration configuration);

    void onLowMemory(Application application);

    void onTrimMemory(Application application, int level);
}
