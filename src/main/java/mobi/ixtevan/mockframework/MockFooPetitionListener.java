/*
 * Turns the lifecycle callbacks of an Inquiry into UI reactions on one Activity, leaving
 * onSuccessful, onFailed and the two-argument handleException to subclasses. onRequestDone casts
 * the parsed result to MockBaseHandler and branches. On success it posts onSuccessful, after an
 * action dialog if one is set. On failure it shows an action dialog, routes a named exception to a
 * broadcast helper or the subclass, or shows a generic error dialog, and then calls onError and
 * end. Separately, an update dialog may follow. Dialogs are posted through their own Handler; when
 * the Activity is null or finishing, the dismiss listener is called directly with null, so
 * follow-up steps still run.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.InquiryListener;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.meta.Action;
import mobi.ixtevan.http.json.meta.Update;
import mobi.ixtevan.raylibrary.R;

public abstract class MockFooPetitionListener implements InquiryListener<String> {
    /**
     * Set to true once a non-forced update dialog has been shown, so later responses through this
     * listener skip it; a forced update never sets it.
     */
    public boolean hideUpdate = false;

    private Activity mActivity;
    private boolean silent;
    private Handler mHandler;
    private Handler mDialogHandler;
    /**
     * end() checks finishOnError before backOnError, so finishing the Activity wins when both are
     * true.
     */
    private boolean finishOnError    = false;
    private boolean backOnError      = false;
    private boolean showMessageOnFail;

    public
    MockFooPetitionListener(Activity activity, boolean showMessageOnFail) {
        this.mActivity          = activity;
        this.showMessageOnFail  = showMessageOnFail;

        // The no-argument Handler binds to the Looper of the constructing thread, so this
        // constructor must run on a thread that has one.
        this.mHandler           = new Handler();
        this.mDialogHandler     = new Handler();
    }

    /**
     * By default the error object is ignored and only onFailed runs; subclasses can override this
     * to inspect it.
     */
    public void onError(Object inquiryError) {
        onFailed();
    }

    abstract public void onSuccessful(Object inquiryResult,boolean isCached);

    protected Activity getActivity() {
        return this.mActivity;
    }

    @Override
    public void onRequestStart(Inquiry<String> petition) {
       showLoader();
    }

    @Override
    public void onRequestDone(final Inquiry<String> petition, final TalabParser<String> result, boolean changed) {
        hideLoader();
        // An unchanged result skips all handling, including the update check below; the loader has
        // already been hidden.
        if(!changed){return;}
        // The parser must be a MockBaseHandler, or this cast throws ClassCastException.
        final MockBaseHandler handler = (MockBaseHandler) result;
        if(handler.isSuccess()){
            // Posting defers onSuccessful until this callback has returned, and runs it on
            // mHandler's thread.
            post(() -> {
                if(handler.doAction()){
                    handleAction(result,false);
                }else{
                    onSuccessful(result,false);
                }
            });
        }else{
            // A non-empty exception name is dispatched by name unless an action dialog takes
            // precedence; handleAction then dispatches it again after the dialog is dismissed.
            if(handler.getException() != null && !handler.getException().isEmpty()){
                if(handler.doAction()){
                    handleAction(result,true);
                }else{
                    handleException(handler);
                }
            }else if(handler.doAction()){
                handleAction(result,true);
            }else if(showMessageOnFail){
                showMessageDialog(
                        this.mActivity.getString(R.string.server_error),
                        this.mActivity.getString(R.string.server_error_message),
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                onError(result);
                                end(false);
                            }
                        });
            }else{
                onError(result);
                end(false);
            }
        }
        // This check runs after the success or failure branch, whatever its outcome.
        if (handler.doUpdate() && !hideUpdate) {
            final Update update             = handler.getUpdate();
            // Only an OutdatedVersionException makes the update forced; for example, that
            // exception plus an update produces a dialog whose dismissal finishes the Activity.
            final boolean isForceUpdate     = (handler.getException() != null && handler.getException().equals("OutdatedVersionException"))?true:false;
            if (!isForceUpdate) {
                hideUpdate = true;
            }
            showMessageDialog(update.title, update.message, update.ok, update.cancel, isForceUpdate, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A non-empty update URL takes priority; otherwise the app's store listing is
                    // opened.
                    if (update.url != null && !update.url.isEmpty()) {
                        openURL(update.url);
                    } else {
                        openAppInPlayStore();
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
                    if(isForceUpdate){
                        if(mActivity != null && !mActivity.isFinishing()){
                            mActivity.finish();
                        }
                    }
                }
            });
        }
    }

    private void handleException(final MockBaseHandler mHandler) {
        // A switch on a String throws NullPointerException for null, so callers check
        // getException() before calling this.
        switch (mHandler.getException()) {
            case "OutdatedVersionException":

                // Nothing is done here; this exception is covered by the forced-update dialog in
                // onRequestDone when doUpdate() is true.
                break;
            case "InvalidDeviceException":
                invalidDevice(mHandler.getMessage());
                // The broadcast is sent first, and then the cache is emptied.
                Cacher.get().empty();
                return;
            case "BadRequestException":
                badRequest(mHandler.getMessage());
                return;
            case "NotAuthorizedException":
                logout(mHandler.getMessage());
                return;
            case "BlockedDeviceException":
                blockedDevice(mHandler.getMessage());
                return;
            case "BlockedException":
                blocked(mHandler.getMessage());
                break;
            case "MaintenanceModeException":
                maintenanceMode(mHandler.getMessage());
                return;
            default:
                // The subclass is tried first and returns true to claim the exception. If it does
                // not, a connection error dialog appears only when no action is set. Coming from
                // handleAction, doAction() is true, so no second dialog is shown there.
                if (!handleException(mHandler.getException(), mHandler)) {
                    if(!mHandler.doAction()){
                        showMessageDialog(
                            this.mActivity.getString(R.string.error_connection),
                            this.mActivity.getString(R.string.error_connection_message),
                            di -> {
                                onError(mHandler);
                                end(false);
                            });
                    }
                }
                break;
        }
    }

    abstract protected boolean handleException(String exception,MockBaseHandler handler);
    abstract public void   onFailed();

    @Override
    public void onCachedRequest(Inquiry<String> petition,TalabParser<String> result) {
        // A cached result goes straight to onSuccessful with isCached true. It is not posted, and
        // it gets no loader, exception or update handling.
        onSuccessful(result,true);
    }

    @Override
    public void onRequestError(Inquiry<String> petition) {
        // A request-level failure calls onFailed directly rather than going through onError, then
        // runs end(false).
        hideLoader();
        this.onFailed();
        this.end(false);
    }

    public void showLoader() {
        if(this.mActivity != null) {
            this.mActivity.isFinishing();
        }
    }

    public void hideLoader() {
        if(this.mActivity != null ) {
            this.mActivity.isFinishing();
        }
    }

    /**
     * Both branches are posted, so the finish or back action happens after the current callback.
     * force only triggers back navigation; for example, end(act.back) goes back when the action
     * asks for it.
     */
    public void end(boolean force) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            if(this.finishOnError) {
                this.post(() -> {mActivity.finish();});
            }else if(this.backOnError || force){
                this.post(() -> {this.mActivity.onBackPressed();});
            }
        }
    }

    public void openURL(String url) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            // Any failure to start the viewer is printed and swallowed.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                this.mActivity.startActivity(intent);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openAppInPlayStore(){
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            String     packageName = this.mActivity.getPackageName();
            try {
                // The market scheme is tried first; if no app handles it,
                // ActivityNotFoundException leads to the web listing for the same package.
                this.mActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                this.mActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    protected void post(Runnable runnable){
        this.mHandler.post(runnable);
    }

    @Override
    public MockFooPetitionListener setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /**
     * Sends an in-process broadcast with action "logout" and a "message" extra, and only while the
     * Activity is usable. The five helpers below follow the same pattern, each with its own action
     * name.
     */
    protected void logout(String message) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            Intent intent = new Intent("logout");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(intent);
        }
    }

    protected void blockedDevice(String message) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            Intent intent = new Intent("blockDevice");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(intent);
        }
    }

    protected void blocked(String message) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            Intent intent = new Intent("blocked");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(intent);
        }
    }

    protected void invalidDevice(String message) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            Intent intent = new Intent("invalidDevice");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(intent);
        }
    }

    protected void maintenanceMode(String message) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            Intent intent = new Intent("maintenanceMode");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(intent);
        }
    }

    protected void badRequest(String message) {
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            Intent intent = new Intent("badRequest");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(intent);
        }
    }

    /**
     * When no Action is set, nothing further happens: neither onSuccessful nor onError is called.
     */
    protected void handleAction(TalabParser<String> result, boolean isException){
        MockBaseHandler handler = (MockBaseHandler) result;
        Action act              = handler.getAction();
        if(act != null){
            if(!isException){
                // Without an exception, the dialog's dismissal leads to onSuccessful, so success
                // is reported only after the user closes it.
                showMessageDialog(act.title,act.message,di -> {
                    onSuccessful(result,false);
                });
            }else{
                // With an exception, dismissal dispatches the named exception, then calls onError,
                // then ends with the action's own back flag.
                showMessageDialog(act.title,act.message,di -> {
                    if(handler.getException() != null){
                        handleException(handler);
                    }
                    onError(result);
                    end(act.back);
                });
            }
        }
    }

    /**
     * Shows a single OK button. When the Activity is unavailable, onDismiss is called at once with
     * null, so it must not be null here.
     */
    public void showMessageDialog(String title, String msg, DialogInterface.OnDismissListener onDismiss){
        if(this.mActivity != null  && !this.mActivity.isFinishing()) {
            DialogInterface.OnClickListener okListener = (dialog, which) -> {
                dialog.dismiss();
            };
            // No cancel label or listener is passed, so the negative button is never added by this
            // overload.
            showMessageDialog(title,msg , this.mActivity.getString(R.string.ok), null, false, okListener, null,onDismiss);
        }else{
            onDismiss.onDismiss(null);
        }
    }

    public void showMessageDialog(final String title, final String message, final String ok, final String cancel, final boolean isCancellable, final DialogInterface.OnClickListener okClick, final DialogInterface.OnClickListener cancelClick, DialogInterface.OnDismissListener onDismiss) {
        if(this.mActivity != null && !this.mActivity.isFinishing()) {
            // The dialog is built and shown in a posted runnable, so this method returns before it
            // appears.
            this.mDialogHandler.post(() -> {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mActivity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(ok, okClick);
                if (onDismiss != null) {
                    builder.setOnDismissListener(onDismiss);
                }
                if (isCancellable) {
                    builder.setCancelable(false);
                    builder.setCancelable(false);
                }
                // The negative button is added only when both a label and a listener are given.
                if (cancel != null && cancelClick != null) {
                    builder.setNegativeButton(cancel, cancelClick);
                }
                builder.create().show();
            });
        }else{
            // Unlike the three-argument overload, this path tolerates a null listener.
            if (onDismiss != null) {
                onDismiss.onDismiss(null);
            }
        }
    }
}
