/*
 * Adds to RayBaseFragment a local broadcast receiver for the domain data sync completed and error
 * actions, dispatching each action to its own abstract callback. Subclasses start and stop
 * listening explicitly with registerBroadcastReceiver and unregisterBroadcastReceiver. The
 * isReceiverRegistered flag makes both calls safe to repeat: registering twice adds the receiver
 * only once, and unregistering when not registered does nothing.
 */
package mobi.ixtevan.raylibrary.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base Fragment that listens for "domain Sync" broadcasts
 * to update when domain data is updated
 *
 * @see RayBaseFragment
 */
public abstract class MainFragment extends RayBaseFragment {

    /**
     * receives the domain data sync events
     */
    private final BroadcastReceiver connectionBroadcastReceiver
            = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                // The match ignores case, and any other action is ignored.
                if (action.equalsIgnoreCase("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR")) {
                    onActiveDomainDataSyncError();
                } else if (action.equalsIgnoreCase("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED")) {
                    onActiveDomainDataSyncCompleted();
                }
            }
        }
    };

    private boolean isReceiverRegistered = false;

    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR");
        registerReceiver(intentFilter);
        isReceiverRegistered = true;
    }

    /**
     * called when domain data sync reports an error
     */
    protected abstract void onActiveDomainDataSyncError();

    /**
     * Called when domain data sync reports completion.
     */
    protected abstract void onActiveDomainDataSyncCompleted();

    /**
     * must unregister when you stop listening to items to be updated
     */
    public void unregisterBroadcastReceiver() {
        // The guard prevents unregistering a receiver that was never registered or has already
        // been removed.
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(connectionBroadcastReceiver);
            isReceiverRegistered = false;
        }
    }

    private void registerReceiver(IntentFilter intentFilter) {
        // Skips registration when already registered, so the receiver is never added twice and
        // callbacks do not fire twice.
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(connectionBroadcastReceiver, intentFilter);
            isReceiverRegistered = true;
        }
    }
}
