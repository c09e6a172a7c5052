/*
 * Handed to each feature while it is created; every call appends a hook, and no method here
 * removes one.
 */
package mobi.ixtevan.framework;

/**
 * What a framework offers its features: registration of hooks for activities, the application and
 * views.
 */
public interface FooFramework {
    void addHookForActivities(ActivityHook hook);

    void addHookForApplication(ApplicationHook hook);

    void addHookForViews(ViewHook hook);
}
