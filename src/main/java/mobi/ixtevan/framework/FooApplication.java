/*
 * Builds the framework when the application starts and passes the memory and configuration
 * callbacks to Foo, which forwards them to the application hooks. A subclass overrides only
 * onConfigure, and each callback calls the base method first.
 */
package mobi.ixtevan.framework;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Application base of the framework: starts Foo with the features a subclass adds in onConfigure
 * and forwards the application events to the features' hooks.
 */
public class FooApplication extends Application {

    /**
     * When true, petitions go to the sandbox server and say so in their "sandbox" parameter.
     */
    public static boolean DEBUG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Foo.Config config = new Foo.Config();
        // Subclasses add their features here. init runs right after, so the features exist before
        // any activity is created.
        onConfigure(config);
        Foo.init(this, config);
    }

    /**
     * Override to register features.
     */
    protected void onConfigure(Foo.Config config) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Foo.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Foo.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The level is passed unchanged, so hooks compare it with the platform's TRIM_MEMORY
        // constants.
        Foo.onTrimMemory(this, level);
    }
}
