/*
 * Handles API failures on the UI side. handleInvalidSession only posts a local LOGOUT broadcast
 * and leaves the logout itself to its receivers. Both dialog methods first pass canShowDialog,
 * which drops the call for a null context or a finishing Activity. They then read the title,
 * message and button text from the optional dialogData and use a default for each part that is
 * null or empty.
 */
package mobi.ixtevan.raylibrary.utils.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.constant.Broadcasts;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;

/**
 * Shared reactions to API errors: ending an invalid session and showing the server's error or
 * update dialog.
 */
public final class ApiUtils {

    private ApiUtils() {
    }

    /**
     * Broadcasts the logout action; the resumed screen (BaseActivity) receives it and logs out.
     */
    public static void handleInvalidSession(Context context) {
        if (context == null) {
            return;
        }
        // LocalBroadcastManager delivers only inside this process, to receivers registered with it
        // for Broadcasts.LOGOUT.
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .sendBroadcast(new Intent(Broadcasts.LOGOUT));
    }

    /**
     * Shows the server's dialog text; missing parts fall back to the generic error title and
     * message.
     */
    public static void showErrorDialog(Context context, ApiErrorDialogData dialogData) {
        if (!canShowDialog(context)) {
            return;
        }
        // Parts are read one by one, so data with only a message still gets the generic title and
        // the OK button.
        String title = dialogData != null ? dialogData.getTitle() : null;
        String message = dialogData != null ? dialogData.getMessage() : null;
        String positive = dialogData != null ? dialogData.getActionPositive() : null;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);
        builder.setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.error) : title);
        builder.setMessage(TextUtils.isEmpty(message) ? context.getString(R.string.an_error_has_occurred) : message);
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(TextUtils.isEmpty(positive) ? context.getString(R.string.ok) : positive, null);
        builder.show();
    }

    /**
     * Asks the user to update the app; the positive button opens the given store URL, or this
     * app's store page when none is given.
     */
    public static void showUpdateDialog(Context context, ApiErrorDialogData dialogData) {
        if (!canShowDialog(context)) {
            return;
        }
        String title = dialogData != null ? dialogData.getTitle() : null;
        String message = dialogData != null ? dialogData.getMessage() : null;
        String positive = dialogData != null ? dialogData.getActionPositive() : null;
        String url = dialogData != null ? dialogData.getUrl() : null;
        final String storeUrl = TextUtils.isEmpty(url)
                ? "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                : url;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);
        // The defaults here are fixed English texts, while showErrorDialog takes its defaults from
        // string resources.
        builder.setTitle(TextUtils.isEmpty(title) ? "Update Required!" : title);
        builder.setMessage(TextUtils.isEmpty(message)
                ? "Please update your app in order to continue using our services." : message);
        // Back presses and outside taps cannot close it; only the positive button does.
        builder.setCancelable(false);
        builder.setPositiveButton(TextUtils.isEmpty(positive) ? "Go to Play Store" : positive, (dialog, which) -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
            } catch (ActivityNotFoundException e) {
                // With no app to open the URL, the trace is logged and the dialog still closes on
                // the press.
                e.printStackTrace();
            }
        });
        builder.show();
    }

    private static boolean canShowDialog(Context context) {
        if (context == null) {
            return false;
        }
        // A non-Activity context passes. An Activity passes only while it is not finishing, since
        // its window is going away.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
