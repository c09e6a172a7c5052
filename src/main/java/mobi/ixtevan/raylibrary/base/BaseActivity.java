/*
 * Runs a fixed creation sequence: preGUI, then setContentView when getContentView returns a
 * layout, then the MockFoo activity hook, then GUI, then postGUI. It forwards each lifecycle and
 * permission callback to MockFoo.Activity. While resumed, it listens for the local broadcast
 * actions "logout", "no_network" and "incomplete_registration", routing them to performLogout or
 * to the shared handlers. The receiver is removed in onPause, so only a resumed activity reacts.
 * It also supplies fragment add and replace helpers that use the fragment's class name as both tag
 * and back-stack name, a loader overlay, and a mapping from ApiErrorResponse types to dialogs.
 */
package mobi.ixtevan.raylibrary.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;

import mobi.ixtevan.mockframework.MockFeatureActivityOverlay;
import mobi.ixtevan.mockframework.MockFoo;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.analytics.AnalyticsScreen;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.api.ApiUtils;

public abstract class BaseActivity extends AppCompatActivity implements AnalyticsScreen {

    /**
     * Refers to this activity itself and is set when the instance is constructed.
     */
    protected Context mContext = this;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preGUI runs before any content view is set, so by default the security provider update
        // happens first.
        preGUI(savedInstanceState);
        // -1: the activity set its (view-binding) content itself before this call
        int layout = getContentView(savedInstanceState);
        if (layout != -1) setContentView(layout);
        // The MockFoo hook sees the activity after its content is in place but before GUI builds
        // on it.
        MockFoo.Activity.onCreate(this, savedInstanceState);
        GUI(savedInstanceState);
        postGUI(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MockFoo.Activity.onStart(this);
    }

    @Override
    protected void onStop() {
        // In teardown callbacks MockFoo is called before super; in start-up callbacks it is called
        // after super.
        MockFoo.Activity.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MockFoo.Activity.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MockFoo.Activity.onPause(this);

        // Paired with the registration in onResume. Because of this pairing the receiver is never
        // registered twice and does not outlive the foreground period.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MockFoo.Activity.onResume(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("logout");
        intentFilter.addAction("incomplete_registration");
        intentFilter.addAction("no_network");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

    }

    @Override
    public String getClassName() {
        // Uses the AnalyticsScreen interface's default implementation; the two methods below do
        // the same.
        return AnalyticsScreen.DefaultImpls.getClassName(this);
    }

    @Override
    public String getScreenName() {
        return AnalyticsScreen.DefaultImpls.getScreenName(this);
    }

    @Override
    public String getAnalyticsFeatureName() {
        return AnalyticsScreen.DefaultImpls.getAnalyticsFeatureName(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MockFoo.Activity.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public abstract int getContentView(Bundle savedInstanceState);

    /**
     * Called from onCreate after the content view is set and the MockFoo onCreate hook has run.
     */
    public abstract void GUI(Bundle savedInstanceState);


    public void preGUI(Bundle savedInstanceState) {
        // A subclass that overrides preGUI without calling super skips this update.
        MockFooPetition.updateAndroidSecurityProvider(this);
    }

    public void postGUI(Bundle savedInstanceState) {

    }

    public void showLoader() {
        // The overlay object is fetched from MockFoo by feature id on every call. The cast throws
        // ClassCastException if something other than a MockFeatureActivityOverlay is registered
        // under that id.
        MockFeatureActivityOverlay activityLoaderHelper = (MockFeatureActivityOverlay) MockFoo.get(R.id.feature_overlay_loader);
        activityLoaderHelper.showOverlay(BaseActivity.this);
    }

    public void hideLoader() {
        MockFeatureActivityOverlay activityLoaderHelper = (MockFeatureActivityOverlay) MockFoo.get(R.id.feature_overlay_loader);
        activityLoaderHelper.hideOverlay(BaseActivity.this);
    }

    public void addFragment(Fragment f) {
        addFragment(f, true);
    }

    public void addFragment(Fragment f, boolean addToBackStack) {
        addFragment(f, addToBackStack, true);
    }

    public void addFragment(Fragment f, boolean addToBackStack, boolean applyAnimation) {
        addFragment(f, addToBackStack, applyAnimation, 0);
    }

    /**
     * This method adds given fragment to fragment stack
     */
    public void addFragment(Fragment f, boolean addToBackStack, boolean applyAnim, int animSolution) {
        // Adds into R.id.container and tags the fragment with its class name. The same name is
        // used for the back-stack entry so that backToFragment can find it.
        FragmentTransaction ft = getFragmentTransaction(applyAnim, animSolution).
                add(R.id.container, f, f.getClass().getName());
        ft.setReorderingAllowed(true);
        if (addToBackStack) {
            ft.addToBackStack(f.getClass().getName());
        }
        // Plain commit throws if it is called after the activity state is saved, whereas
        // replaceFragment tolerates that case.
        ft.commit();
    }

    public void replaceFragment(Fragment f) {
        replaceFragment(f, true);
    }

    public void replaceFragment(Fragment f, boolean addToBackStack) {
        // A containerId of -1 selects R.id.container in the full overload.
        replaceFragment(f, addToBackStack, true, -1);
    }

    public void replaceFragment(Fragment f, boolean addToBackStack, boolean applyAnim, int containerId) {
        replaceFragment(f, addToBackStack, applyAnim, 0, containerId);
    }

    /**
     * Replaces the fragment in the given container, or in {@code R.id.container} when containerId is -1
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, boolean applyAnim, int animSolution, int containerId) {
        if (containerId == -1) {
            containerId = R.id.container;
        }

        FragmentTransaction ft = getFragmentTransaction(applyAnim, animSolution).
                replace(containerId, f, f.getClass().getName());
        if(addToBackStack)
            ft.addToBackStack(f.getClass().getName());
        // The transaction goes ahead even after state is saved, but it can be lost if the activity
        // is later restored from that state.
        ft.commitAllowingStateLoss();
    }

    public void backToFragment(Class<? extends Fragment> fragmentClass) {
        // The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. Example: with a back stack A, B,
        // C, calling backToFragment(B.class) pops C and B, leaving A. If no entry has that name,
        // nothing is popped.
        getSupportFragmentManager().popBackStackImmediate(fragmentClass.getName(), 1);
    }

    private FragmentTransaction getFragmentTransaction(boolean applyAnim, int animSolution) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (applyAnim) {
            // The four animations are, in order, enter, exit, pop-enter and pop-exit.
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.back_slide_in_left, R.anim.back_slide_out_right);
        }
        return ft;
    }

    /**
     * Invoked whenever the "logout" broadcast arrives while the activity is resumed.
     */
    protected abstract void performLogout();

    protected BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action is ignored, and any unlisted action falls through the switch without
            // effect.
            if (action == null) {
                return;
            }
            switch (action) {
                case "logout":
                    performLogout();
                    break;
                case "no_network":
                    handleNoNetwork();
                    break;
                case "incomplete_registration":
                    handleIncompleteRegistration();
                    break;
            }

        }
    };

    public void handleApiErrorResponseByType(Throwable t) {
        // Throwables that are not ApiErrorResponse, and any enum types not listed here, are
        // ignored.
        if (t instanceof ApiErrorResponse) {
            ApiErrorResponse errorResponse = (ApiErrorResponse) t;
            switch (errorResponse.getType()) {
                case INCOMPLETE_REGISTRATION:
                    handleIncompleteRegistration();
                    break;
                case UPDATE_NEEDED:
                    ApiUtils.showUpdateDialog(this, errorResponse.getDialogData());
                    break;
                case BAD_REQUEST:
                    ApiUtils.showErrorDialog(this, errorResponse.getDialogData());
                    break;
                case INVALID_SESSION:
                    ApiUtils.handleInvalidSession(this);
                    break;
                case BAD_RESPONSE:
                    // BAD_RESPONSE and NO_NETWORK build their dialog text from local string
                    // resources instead of using the response's dialog data.
                    ApiUtils.showErrorDialog(this, new ApiErrorDialogData(getString(R.string.bad_request_message)));
                    break;
                case NO_NETWORK:
                    ApiUtils.showErrorDialog(this, new ApiErrorDialogData(getString(R.string.please_check_your_connection_and_try_again)));
                    break;
            }
        }
    }

    public void handleNoNetwork() {
        // The snackbar is anchored to the window's content root, so any activity layout can show
        // it.
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), getString(R.string.please_check_your_connection_and_try_again), Snackbar.LENGTH_LONG).show();
    }

    public void handleIncompleteRegistration() {
        PhoneLoginActivity.showIncompleteRegistrationDialog(this, true);
    }

    public void showMessage(int type) {
        DialogUtils.showMessage(this, type);
    }
}
