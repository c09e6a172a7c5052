/*
 * A logging helper with a single error level, where every framework message shares one logcat tag.
 */
package mobi.ixtevan.logging;

import android.util.Log;

/**
 * Framework log helper; every message goes to logcat under one tag.
 */
public final class L {
    private static final String TAG = "Foo";

    private L() {
    }

    public static void e(String message) {
        // String.valueOf turns a null message into "null", so Log.e never receives null.
        Log.e(TAG, String.valueOf(message));
    }
}
