/*
 * Wraps a plain-text ACTION_SEND intent in the system chooser and starts it from the given
 * context.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system share sheet.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Shares plain text; a null text is shared as "".
     */
    public static void openShareTextIntent(Context context, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text != null ? text : "");
        sendIntent.setType("text/plain");
        // A null title gives the chooser its default heading.
        Intent chooser = Intent.createChooser(sendIntent, null);
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
