/*
 * Every registered module implements this. Foo creates it by reflection with a no-argument
 * constructor, then calls onFrameworkCreated once.
 */
package mobi.ixtevan.framework;

import android.app.Application;
import android.os.Bundle;

/**
 * A module registered with Foo under a unique id. It is created once, when the framework starts,
 * with the parameters given at registration, and may add hooks to the framework then.
 */
public interface FooFeature {
    void onFrameworkCreated(Bundle parameters, Application application, FooFramework framework);
}
