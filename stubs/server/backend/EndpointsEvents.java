package backend;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Events, polls and surveys, deals and dues: their Petition routes are in Endpoints.petition; this seeds
 * their records (events and categories, surveys, deals and banners, dues and their totals) from
 * stub-seed-events.json.
 */
public final class EndpointsEvents {

    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsEvents() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-events.json");
    }
}
