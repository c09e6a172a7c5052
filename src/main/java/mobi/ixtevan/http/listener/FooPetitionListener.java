/*
 * Manages one request for an Activity: it shows a loading overlay at the start, hides it at the
 * end, and turns the parsed BaseHandler result into callbacks and dialogs. On success it runs any
 * server action dialog and then onSuccessful. A reply that names an exception goes to a local
 * broadcast, the subclass hook handleException or a generic error dialog. Any other failure shows
 * a server error dialog or calls onError directly. After that, an update block in the reply may
 * show an update dialog. Fluent setters configure the loader, silence, and whether errors finish
 * the Activity or go back, and end applies those choices.
 */
package mobi.ixtevan.http.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.dialogs.FFAlertDialog;
import mobi.ixtevan.framework.Foo;
import mobi.ixtevan.framework.R;
import mobi.ixtevan.framework.feature.overlay.FeatureActivityOverlay;
import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.InquiryListener;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.handler.BaseHandler;
import mobi.ixtevan.http.json.meta.Action;
import mobi.ixtevan.http.json.meta.Update;

public abstract class FooPetitionListener implements InquiryListener<String> {
    /**
     * Read when each listener is built, and by showLoader to decide whether a custom loading
     * message applies; changing it affects both.
     */
    public static int DEFAULT_LOADER_FEATURE_ID = R.id.feature_overlay_loader;
    /**
     * Once true, no update dialog is shown on this listener, forced or not. Only a non-forced
     * update dialog sets it.
     */
    public boolean hideUpdate = false;
    private Activity mActivity;
    private Handler mHandler;
    private Handler mDialogHandler;
    private boolean showMessageOnFail, silent;
    private boolean finishOnError = false, backOnError = false;
    private int feature_id = DEFAULT_LOADER_FEATURE_ID;
    private String loadingMessage;

    public FooPetitionListener(Activity activity, boolean showMessageOnFail) {
        super();
        this.mActivity = activity;
        this.showMessageOnFail = showMessageOnFail;
        // new Handler() binds to the Looper of the constructing thread, so listeners must be built
        // on a thread that has one, usually the main thread. Posted work and dialogs run on that
        // thread.
        mHandler = new Handler();
        mDialogHandler = new Handler();
    }

    /**
     * Default failure path for replies that did not succeed. Subclasses may override it; otherwise
     * it forwards to onFailed.
     */
    public void onError(Object response) {
        onFailed();
    }

    protected Activity getActivity() {
        return mActivity;
    }

    @Override
    public void onRequestStart(Inquiry<String> petition) {
        showLoader();
    }

    @Override
    public void onRequestDone(final Inquiry<String> petition, final TalabParser<String> response, boolean success) {
        // The overlay is hidden before any check, so it also goes away when success is false. In
        // that case no callback runs here.
        hideLoader();
        if (!success) return;
        // The parser must be a BaseHandler; anything else throws ClassCastException.
        BaseHandler handler = (BaseHandler) response;
        if (handler.isSuccess()) {
            // The success path is posted to mHandler, so onSuccessful runs after this call
            // returns. The failure branches below run inline.
            post(new Runnable() {
                @Override
                public void run() {
                    if (handler.doAction()) {
                        handleAction(response, false);
                    } else {
                        onSuccessful(response, false);
                    }
                }
            });
        } else if (handler.getException() != null && !handler.getException().isEmpty()) {
            if (handler.doAction()) {
                handleAction(response, true);
            } else {
                handleException(handler);
            }
        } else if (handler.doAction()) {
            handleAction(response, true);
        } else if (showMessageOnFail) {
            showMessageDialog(mActivity.getString(R.string.server_error), mActivity.getString(R.string.server_error_message),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            onError(response);
                            end(false);
                        }
                    });
        } else {
            onError(response);
            end(false);
        }
        // Runs after whichever branch above, so an update dialog can appear alongside a success or
        // error dialog.
        if (handler.doUpdate() && !hideUpdate) {
            Update update = handler.getUpdate();
            // An update sent with the outdated-version exception is forced: the dialog cannot be
            // cancelled, and dismissing it finishes the Activity.
            boolean isForceUpdate = handler.getException() != null
                    && handler.getException().equals(BaseHandler.EXCEPTION_OUTDATED_VERSION);
            if (!isForceUpdate)
                hideUpdate = true;
            showMessageDialog(update.title, update.message, update.ok, update.cancel, isForceUpdate,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without an update URL, the app's own store page is opened instead.
                            if (update.url == null || update.url.isEmpty()) {
                                openAppInPlayStore();
                            } else {
                                openURL(update.url);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (isForceUpdate && mActivity != null && !mActivity.isFinishing())
                                mActivity.finish();
                        }
                    });
        }

    }

    private void handleException(BaseHandler handler) {
        // A switch on a null String would throw, hence the guard.
        if (handler.getException() == null) return;
        switch (handler.getException()) {
            // The named cases only send a broadcast; onError and end are not called for them.
            case BaseHandler.EXCEPTION_BLOCKED:
                blocked(handler.getMessage());
                break;
            case BaseHandler.EXCEPTION_BAD_REQUEST:
                badRequest(handler.getMessage());
                break;
            case BaseHandler.EXCEPTION_BLOCKED_DEVICE:
                blockedDevice(handler.getMessage());
                break;
            case BaseHandler.EXCEPTION_INVALID_DEVICE_ID:
                invalidDevice(handler.getMessage());
                // Besides the broadcast, the invalid-device case empties the Cacher cache.
                Cacher.get().empty();
                break;
            case BaseHandler.EXCEPTION_NOT_AUTHORIZED:
                logout(handler.getMessage());
                break;
            // Nothing happens here, because onRequestDone shows this exception's update dialog as
            // a forced update.
            case BaseHandler.EXCEPTION_OUTDATED_VERSION:
                break;
            case BaseHandler.EXCEPTION_MAINTENANCE_MODE:
                maintenanceMode(handler.getMessage());
                break;
            default:
                // The subclass hook returns true to claim the exception. When the reply also
                // carries an action, its dialog is the error display, so calls from handleAction's
                // dismiss show no second dialog.
                if (handleException(handler.getException(), handler) || handler.doAction())
                    break;
                showMessageDialog(mActivity.getString(R.string.error_connection),
                        mActivity.getString(R.string.error_connection_message),
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                onError(handler);
                                end(false);
                            }
                        });
        }

    }

    //return true if the exception was handled
    protected abstract boolean handleException(String exception, BaseHandler data);

    @Override
    public void onCachedRequest(Inquiry<String> petition, TalabParser<String> response) {
        // Cached results go straight to onSuccessful with fromCache true. The status is not
        // checked and the loader is not touched.
        onSuccessful(response, true);
    }

    @Override
    public void onRequestError(Inquiry<String> petition) {
        // On a request error the loader is hidden and onFailed is called. end(false) then acts
        // only when finishOnError or backOnError is set.
        hideLoader();
        onFailed();
        end(false);
    }

    public abstract void onSuccessful(Object response, boolean fromCache);

    public abstract void onFailed();

    public void showLoader() {
        // Skipped for silent listeners and for a missing or finishing Activity. The loader feature
        // is looked up by id from Foo and must be a FeatureActivityOverlay.
        if (mActivity != null && !mActivity.isFinishing() && !silent) {
            FeatureActivityOverlay overlay = (FeatureActivityOverlay) Foo.get(feature_id);
            if (overlay != null) {
                // A custom loading message is written into textView1 only for the default loader;
                // other overlays are shown as they are.
                if (feature_id == DEFAULT_LOADER_FEATURE_ID) {
                    if (loadingMessage != null) {
                        TextView text = (TextView) overlay.getOverlay(mActivity).findViewById(R.id.textView1);
                        if (text != null)
                            text.setText(loadingMessage);
                    }
                }
                overlay.showOverlay(mActivity);
            }

        }
    }

    public void hideLoader() {
        // Uses the same silent flag and feature id as showLoader. If either changes between show
        // and hide, a different overlay, or none, is hidden.
        if (mActivity != null && !mActivity.isFinishing() && !silent) {
            FeatureActivityOverlay overlay = (FeatureActivityOverlay) Foo.get(feature_id);
            if (overlay != null)
                overlay.hideOverlay(mActivity);
        }
    }

    public void end(boolean back) {
        // Does nothing once the Activity is gone or finishing.
        if (mActivity == null || mActivity.isFinishing()) return;
        // finishOnError wins over going back. The back argument, such as an action's back flag,
        // works like backOnError. Both steps are posted, so they run after the current callback.
        if (finishOnError) {
            post(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            });
        } else if (backOnError || back) {
            post(new Runnable() {
                @Override
                public void run() {
                    mActivity.onBackPressed();
                }
            });
        }
    }

    /**
     * Shows title and message with a single OK button that dismisses the dialog.
     */
    public void showMessageDialog(Object response, String title, String message,
                                  final DialogInterface.OnDismissListener listener) {
        if (mActivity != null && !mActivity.isFinishing()) {
            DialogInterface.OnClickListener onPositive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            showMessageDialog(title, message, mActivity.getString(R.string.ok), null, false, onPositive, null, listener);
        } else {
            // The listener must be non-null here. It is called at once with a null dialog so that
            // its follow-up still runs without an Activity.
            listener.onDismiss(null);
        }
    }

    //This method takes care of only show dialog messages
    public void showMessageDialog(String title, String message, final DialogInterface.OnDismissListener listener) {
        if (mActivity != null && !mActivity.isFinishing()) {
            DialogInterface.OnClickListener onPositive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            showMessageDialog(title, message, mActivity.getString(R.string.ok), null, false, onPositive, null, listener);
        } else {
            listener.onDismiss(null);
        }
    }

    public void showMessageDialog(final String title, final String message, final String ok, final String cancel, final boolean mandatory, final DialogInterface.OnClickListener onOK, final DialogInterface.OnClickListener onCancel,
                                  final DialogInterface.OnDismissListener onDismiss) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // The dialog is built and shown on mDialogHandler's thread. Without a live Activity, a
            // non-null onDismiss is called directly with null instead.
            mDialogHandler.post(new Runnable() {
                @Override
                public void run() {
                    FFAlertDialog dialog = new FFAlertDialog.Builder(mActivity).create();
                    dialog.setTitle(title);
                    dialog.setMessage(message);

                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, onOK);
                    if (onDismiss != null)
                        dialog.setOnDismissListener(onDismiss);
                    // A mandatory dialog cannot be closed with the back key or an outside touch,
                    // only with its buttons.
                    if (mandatory) {
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    // The negative button appears only when both its label and its listener are
                    // given.
                    if (cancel != null && onCancel != null)
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, onCancel);
                    dialog.show();
                }
            });

        } else {
            if (onDismiss != null)
                onDismiss.onDismiss(null);
        }
    }

    public void openURL(String url) {
        if (mActivity == null || mActivity.isFinishing()) return;
        try {
            // A failure to open the URL, such as no app handling it, is printed and ignored.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            mActivity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openAppInPlayStore() {
        if (mActivity == null || mActivity.isFinishing()) return;
        final String appPackageName = mActivity.getPackageName(); // getPackageName() from Context or Activity object
        try {
            // Tries the market: link for the store app first, and falls back to the web store page
            // when no app handles it.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the thread that built the listener. end and the success path go through here.
     */
    protected void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * The setters return this so they can be chained when the listener is created, before the
     * request starts.
     */
    public FooPetitionListener setFinishOnError(boolean finish) {
        this.finishOnError = finish;
        return this;
    }

    public FooPetitionListener setBackOnError(boolean finish) {
        this.backOnError = finish;
        return this;
    }

    @Override
    public FooPetitionListener setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public FooPetitionListener setLoaderFeatureId(int feature_id) {
        this.feature_id = feature_id;
        return this;
    }

    public FooPetitionListener setLoadingMessage(String message) {
        this.loadingMessage = message;
        return this;
    }

    public FooPetitionListener resetLoadingMessage() {
        this.loadingMessage = null;
        return this;
    }

    /**
     * Each of these sends a local broadcast whose action names the case, with a "message" extra
     * carrying the server text. Only receivers registered with LocalBroadcastManager in this
     * process get it, and nothing is sent once the Activity is finishing. Subclasses can override
     * any of them.
     */
    protected void logout(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent("logout");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    protected void blockedDevice(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent("blockDevice");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    protected void blocked(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent("blocked");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    protected void invalidDevice(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent("invalidDevice");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    protected void maintenanceMode(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent("maintenanceMode");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    protected void badRequest(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent("badRequest");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    /**
     * Does nothing when there is no action. Without an exception, dismissing the action dialog
     * leads to onSuccessful. With one, it leads to handleException, then onError, then end with
     * the action's back flag.
     */
    protected void handleAction(final TalabParser<String> response, boolean isException) {
        BaseHandler handler = (BaseHandler) response;
        final Action action = handler.getAction();
        if (action != null) {
            if (!isException) {
                showMessageDialog(action.title, action.message, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onSuccessful(response, false);
                    }
                });
            } else {
                showMessageDialog(action.title, action.message, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        handleException(handler);
                        onError(response);
                        end(action.back);
                    }
                });
            }
        }
    }

    protected void handleUpdate() {
    }
}
