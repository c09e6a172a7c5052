/*
 * A per-activity list of hooks, filled during each feature's onActivityCreated. Hooks stay in the
 * order added, and duplicates are allowed.
 */
package mobi.ixtevan.mockframework;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.framework.ActivityHook;

/**
 * The hooks features attached to one activity; they hear that activity's lifecycle only.
 */
public class MockFooActivityState {
    private final List<ActivityHook> hooks = new ArrayList<>();

    public void addHook(ActivityHook hook) {
        hooks.add(hook);
    }

    /**
     * The live list is returned, so callers see and can change the hooks directly.
     */
    public List<ActivityHook> getHooks() {
        return hooks;
    }
}
