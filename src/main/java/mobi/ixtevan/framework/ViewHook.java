/*
 * Implemented by features that want to see each new view; added through
 * FooFramework.addHookForViews.
 */
package mobi.ixtevan.framework;

import android.view.View;

/**
 * Called for each view reported to the framework after it is created.
 */
public interface ViewHook {
    void onViewCreated(View view);
}
