/*
 * Copies a labelled text to the system clipboard and shows a short toast saying it was copied. It
 * takes its context from the static App.mContext, so that field must be set before the first call.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;

/**
 * Puts a text on the clipboard under a label and tells the user.
 */
public final class CopyUtils {

    private CopyUtils() {
    }

    public static void copyToClipBoard(String label, String text) {
        Context context = App.mContext;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable, the method returns without copying and
        // without a toast.
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }
}
