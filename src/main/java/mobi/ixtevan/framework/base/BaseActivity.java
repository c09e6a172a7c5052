/*
 * Abstract base activity that plugs screens into the framework. It wraps the base context with the
 * multi-language feature's localized context. Creation follows a fixed order: preGUI,
 * setContentView, Foo.Activity.onCreate, GUI, postGUI. Lifecycle and permission callbacks are
 * forwarded to Foo.Activity. Six local broadcasts are handled only while the activity is resumed,
 * each routed to a hook the subclass implements. Fragment helpers add or replace into
 * R.id.container, using the fragment's class name as both tag and back-stack name, which
 * backToFragment and fragmentExist rely on.
 */
package mobi.ixtevan.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import mobi.ixtevan.framework.Foo;
import mobi.ixtevan.framework.R;
import mobi.ixtevan.framework.feature.language.FeatureMultiLanguage;
import mobi.ixtevan.framework.feature.overlay.FeatureActivityOverlay;
import mobi.ixtevan.http.FooPetition;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Captures the activity itself when the instance is constructed.
     */
    protected Context mContext = this;

    /**
     * The request code attached to the Play Services error dialog, so its result can be told apart
     * in activity results.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Each receiver only forwards its intent to a subclass hook. All six are registered in
     * onResume and unregistered in onPause.
     */
    protected BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logout(intent);
        }
    };

    protected BroadcastReceiver mBlockedDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            blockDevice(intent);
        }
    };

    protected BroadcastReceiver mBlockedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            block(intent);
        }
    };

    protected BroadcastReceiver mInvalidDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            invalidDevice(intent);
        }
    };

    protected BroadcastReceiver mMaintenanceModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            maintenanceMode(intent);
        }
    };

    protected BroadcastReceiver mBadRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            badRequest(intent);
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. If Foo.get returns null for this id, the call throws before the
        // activity is created.
        super.attachBaseContext(new ContextWrapper(((FeatureMultiLanguage)Foo.get(R.id.feature_multilanguage)).getLocalizedContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preGUI runs before the layout is set, so the security provider update happens before any
        // views or requests are built.
        preGUI(savedInstanceState);
        setContentView(getContentView(savedInstanceState));
        // The framework hook sees the inflated layout but runs before the subclass's GUI builds on
        // it.
        Foo.Activity.onCreate(this, savedInstanceState);
        GUI(savedInstanceState);
        postGUI(savedInstanceState);
    }

    protected void onStart() {
        super.onStart();
        Foo.Activity.onStart(this);
    }

    protected void onStop() {
        // Teardown calls the framework before super, mirroring setup, which calls super first.
        Foo.Activity.onStop(this);
        super.onStop();
    }

    protected void onDestroy() {
        Foo.Activity.onDestroy(this);
        super.onDestroy();
    }

    protected void onPause() {
        Foo.Activity.onPause(this);
        // Pairs with the registrations in onResume, so only the foreground activity reacts. A
        // broadcast sent while this activity is paused is not delivered to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBlockedDeviceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBlockedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mInvalidDeviceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMaintenanceModeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBadRequestReceiver);
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        Foo.Activity.onResume(this);
        // These action strings must match exactly what senders broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutReceiver, new IntentFilter("logout"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBlockedDeviceReceiver, new IntentFilter("blockDevice"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBlockedReceiver, new IntentFilter("blocked"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mInvalidDeviceReceiver, new IntentFilter("invalidDevice"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMaintenanceModeReceiver, new IntentFilter("maintenanceMode"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBadRequestReceiver, new IntentFilter("badRequest"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Foo.Activity.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void preGUI(Bundle savedInstanceState) {
        // Runs only when FooPetition's flag is set.
        if(FooPetition.isShouldUpdateSecurityProvider()) {
            FooPetition.updateAndroidSecurityProvider(this);
        }
    }

    public abstract void GUI(Bundle savedInstanceState);

    public void postGUI(Bundle savedInstanceState) {
    }

    public abstract int getContentView(Bundle savedInstanceState);

    public void showLoader() {
        ((FeatureActivityOverlay) Foo.get(R.id.feature_overlay_loader)).showOverlay(this);
    }

    public void hideLoader() {
        ((FeatureActivityOverlay) Foo.get(R.id.feature_overlay_loader)).hideOverlay(this);
    }

    protected abstract void logout(Intent intent);

    protected abstract void blockDevice(Intent intent);

    protected abstract void block(Intent intent);

    protected abstract void invalidDevice(Intent intent);

    protected abstract void maintenanceMode(Intent intent);

    /**
     * Unlike the other hooks, this one is optional: by default a bad request is ignored.
     */
    protected void badRequest(Intent intent) {
    }

    /**
     * Returns true only on SUCCESS. Otherwise it shows the resolution dialog when the error is
     * user-recoverable, and returns false either way.
     */
    protected boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Defaults: the fragment is added to the back stack and animated.
     */
    public void add(Fragment fragment){
        add(fragment,true);
    }

    public void add(Fragment fragment, boolean addToBackStack){
        add(fragment,addToBackStack, true);
    }

    public void add(Fragment fragment, boolean addToBackStack, boolean withAnimation) {
        // Tagging by class name means two instances of the same fragment class share one tag.
        FragmentTransaction transaction = getFragmentTransaction(withAnimation).add(R.id.container, fragment, fragment.getClass().getName());
        if(addToBackStack) {
            // Naming the entry after the class is what lets backToFragment and fragmentExist find
            // it.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit();
    }

    public void replace(Fragment fragment){
        replace(fragment,true);
    }

    public void replace(Fragment fragment, boolean addToBackStack){
        replace(fragment,addToBackStack, true);
    }

    public void replace(Fragment fragment, boolean addToBackStack, boolean withAnimation) {
        FragmentTransaction transaction = getFragmentTransaction(withAnimation).replace(R.id.container, fragment, fragment.getClass().getName());
        if(addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    public boolean backToFragment(Class<? extends Fragment> f){
        // With a class, pops every entry down to and including the most recent one with that name.
        // With null and flag 0, only the top entry is popped. Returns false when nothing was
        // popped.
        return getSupportFragmentManager().popBackStackImmediate(f!=null ? f.getName() : null,f!=null ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public void pop() {
        backToFragment(null);
    }

    public boolean fragmentExist(Class<? extends Fragment> f) {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            if (getSupportFragmentManager().getBackStackEntryAt(i).getName().equals(f.getName())) {
                return true;
            }
        }
        return false;
    }

    private FragmentTransaction getFragmentTransaction(boolean withAnimation){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(withAnimation) {
            // The four animations are, in order: enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.back_slide_in_left, R.anim.back_slide_out_right);
        }
        return transaction;
    }
}
