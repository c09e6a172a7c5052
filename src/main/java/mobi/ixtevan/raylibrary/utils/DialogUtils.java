/*
 * Builds and shows Material alert dialogs through static helpers that differ in which buttons they
 * add and what runs on each. Every helper does nothing for a null context. Where a helper takes a
 * title or message, it is set only when non-empty, and the caller's Runnables run from button or
 * dismiss listeners. Most use the AlertDialogTheme style, while the icon variant picks a Material3
 * overlay instead.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import mobi.ixtevan.raylibrary.R;

public class DialogUtils {
    private DialogUtils() {

    }

    public static void showMessage(Context ctx, int message) {
        // The int is a string resource id, resolved here, so a null ctx returns before it is
        // looked up.
        if (ctx == null) return;
        showMessage(ctx, null, ctx.getString(message), null);
    }

    public static void showMessage(Context context, String message) {
        showMessage(context, null, message, null);
    }

    /**
     * An empty button label falls back to the dismiss string. The negative button has no listener,
     * so pressing it just closes the dialog, which always shows the launcher icon.
     */
    public static void showMessage(Context context, String title, String msg, String btnText) {
        if (context == null) return;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(msg))
            builder.setMessage(msg);

        if (TextUtils.isEmpty(btnText))
            builder.setNegativeButton(R.string.dismiss, null);
        else
            builder.setNegativeButton(btnText, null);
        builder.setIcon(ResourceUtils.getLauncherIconResId());
        builder.show();
    }

    /**
     * cancelable decides whether back or an outside tap can close the dialog besides its two
     * buttons.
     */
    public static void showMessage(Context context, String title, String msg, String positiveBtn, String negBtn, Runnable negOnClick, Runnable positiveOnClick, Boolean cancelable) {
        if (context == null) return;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(msg))
            builder.setMessage(msg);

        // A given Runnable takes the place of the explicit dismiss call rather than running before
        // it; the negative button below follows the same rule.
        builder.setPositiveButton(positiveBtn, (di, i) -> {
            if (positiveOnClick != null)
                positiveOnClick.run();
            else
                di.dismiss();

        });

        builder.setNegativeButton(negBtn, (di, i) -> {
            if (negOnClick != null)
                negOnClick.run();
            else
                di.dismiss();

        });

        builder.setCancelable(cancelable);
        builder.show();
    }

    /**
     * Same two buttons as the overload above but without a title, and the builder's default cancel
     * behaviour is left as it is.
     */
    public static void showMessage(Context context, String msg, String positiveBtn, String negBtn, Runnable negOnClick, Runnable positiveOnClick) {
        if (context == null) return;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);


        if (!TextUtils.isEmpty(msg))
            builder.setMessage(msg);

        builder.setPositiveButton(positiveBtn, (di, i) -> {
            if (positiveOnClick != null)
                positiveOnClick.run();
            else
                di.dismiss();

        });

        builder.setNegativeButton(negBtn, (di, i) -> {
            if (negOnClick != null)
                negOnClick.run();
            else
                di.dismiss();

        });

        builder.show();
    }

    /**
     * The positive button is added only with a non-empty label and runs its action before
     * dismissing. A dismiss-labelled negative button is always added, so the dialog can always be
     * closed.
     */
    public static void showConfirmationWithNegativeBtnDialog(Context context, String title, String message, String positiveBtn, Runnable positiveAction) {
        if (context == null) return;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);

        if (!TextUtils.isEmpty(positiveBtn)) {
            builder.setPositiveButton(positiveBtn, (dialog, which) -> {
                if (positiveAction != null) positiveAction.run();
                dialog.dismiss();
            });
        }

        builder.setNegativeButton(R.string.dismiss, null);
        builder.show();
    }

    /**
     * Delegates with no icon and cancelable set to true, so this dialog uses the plain Material3
     * overlay rather than AlertDialogTheme.
     */
    public static void showConfirmationWithNegativeBtnDialog(Context context, String title, String message, String positiveBtn, Runnable positiveAction, String negativeBtn, Runnable negativeAction) {
        showConfirmationWithNegativeBtnAndIconDialog(context, title, message, null, positiveBtn, positiveAction, negativeBtn, negativeAction, true);
    }

    public static void showConfirmationWithNegativeBtnAndIconDialog(Context context, String title, String message, Drawable icon, String positiveBtn, Runnable positiveAction, String negativeBtn, Runnable negativeAction, boolean cancelable) {
        if (context == null) return;


        MaterialAlertDialogBuilder builder;
        // A given icon selects the centred Material3 overlay and is set on the dialog; without one
        // the plain overlay is used.
        if (icon != null) {
            builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Material3_MaterialAlertDialog_Centered);
            builder.setIcon(icon);
        } else builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Material3_MaterialAlertDialog);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);

        if (!TextUtils.isEmpty(positiveBtn)) {
            builder.setPositiveButton(positiveBtn, (dialog, which) -> {
                if (positiveAction != null) positiveAction.run();
                dialog.dismiss();
            });
        }

        // With no negative label, a dismiss-labelled button with no listener is added instead, so
        // a negative button is present in every case.
        if (!TextUtils.isEmpty(negativeBtn)) {
            builder.setNegativeButton(negativeBtn, (dialog, which) -> {
                if (negativeAction != null)
                    negativeAction.run();
                dialog.dismiss();
            });
        } else builder.setNegativeButton(R.string.dismiss, null);
        builder.setCancelable(cancelable);
        builder.show();
    }

    /**
     * Works like the positive-only confirmation, but the second button is neutral, and its label
     * falls back to the dismiss string when empty.
     */
    public static void showConfirmationWithNeutralBtnDialog(Context context, String title, String message, String positiveBtn, Runnable positiveAction, String neutralBtn, Runnable neutralAction) {
        if (context == null) return;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);

        if (!TextUtils.isEmpty(positiveBtn)) {
            builder.setPositiveButton(positiveBtn, (dialog, which) -> {
                if (positiveAction != null) positiveAction.run();
                dialog.dismiss();
            });
        }

        if (!TextUtils.isEmpty(neutralBtn)) {
            builder.setNeutralButton(neutralBtn, (dialog, which) -> {
                if (neutralAction != null) neutralAction.run();
                dialog.dismiss();
            });
        } else builder.setNeutralButton(R.string.dismiss, null);
        builder.show();
    }

    /**
     * The single positive button only dismisses. onDismiss runs from the dismiss listener, so it
     * fires however the dialog closes, including a cancel when cancelable is true.
     */
    public static void showConfirmationDialog(Context context, String title, String message, int btnMsg, boolean cancelable, Runnable onDismiss) {
        if (context == null) return;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);

        builder.setPositiveButton(btnMsg, (dialog, which) -> dialog.dismiss());
        builder.setOnDismissListener(dialog -> {
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
        builder.setCancelable(cancelable);
        builder.show();

    }

    /**
     * Uses the dismiss string as the label of the single button.
     */
    public static void showConfirmationDialog(Context context, String title, String message, boolean cancelable, Runnable onDismiss) {

        showConfirmationDialog(context, title, message, R.string.dismiss, cancelable, onDismiss);
    }
}
