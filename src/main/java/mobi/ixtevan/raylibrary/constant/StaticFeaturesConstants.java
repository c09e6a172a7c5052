/*
 * Lists the tab feature names the app always keeps, as one fixed list.
 */
package mobi.ixtevan.raylibrary.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tab features that are part of the app's own navigation rather than features a domain provides,
 * so a domain's feature list never filters them out.
 */
public interface StaticFeaturesConstants {
    /**
     * The list is wrapped unmodifiable, so adding or removing an entry throws
     * UnsupportedOperationException.
     */
    List<String> STATIC_FEATURE_NAMES = Collections.unmodifiableList(Arrays.asList(
            "home",
            "access",
            "my_profile",
            "notifications"
    ));
}
