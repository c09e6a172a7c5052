/*
 * Shows a single fragment in its own activity. openFragment parks the caller's fragment instance
 * in a static map under a random key and starts the activity with that key, plus the class name
 * and arguments as a fallback. GUI then takes the instance out and shows it, or rebuilds it from
 * class and arguments when the map no longer holds it. A fragment that cannot be obtained ends the
 * activity at once.
 */
package mobi.ixtevan.raylibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;

/**
 * Generic host that shows one fragment full screen: openFragment starts it with the fragment, which
 * then fills R.id.container. Back is offered to the fragment first.
 */
@AndroidEntryPoint
public class FragmentContainerActivity extends Hilt_FragmentContainerActivity {

    /**
     * Extras for the map key, plus the class name and arguments used when the instance is gone.
     */
    private static final String EXTRA_FRAGMENT_KEY = "fragment_container_key";
    private static final String EXTRA_FRAGMENT_CLASS = "fragment_container_class";
    private static final String EXTRA_FRAGMENT_ARGS = "fragment_container_args";

    /**
     * Fragments handed to openFragment, waiting for their activity to start; kept as instances so
     * that whatever the caller set on them (not only the arguments) reaches the screen.
     */
    private static final Map<String, Fragment> pendingFragments = new HashMap<>();

    public static void openFragment(Context context, Fragment fragment) {
        if (context == null || fragment == null) {
            return;
        }
        // A new random key per call keeps two fragments opened in quick succession from replacing
        // each other.
        String key = UUID.randomUUID().toString();
        // The put here and the remove in takeFragment both lock the map, so the two never run at
        // the same time on the HashMap.
        synchronized (pendingFragments) {
            pendingFragments.put(key, fragment);
        }
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_KEY, key);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragment.getClass().getName());
        if (fragment.getArguments() != null) {
            // Arguments go into the intent only for the rebuild path; when the parked instance is
            // found, it is shown as it is.
            intent.putExtra(EXTRA_FRAGMENT_ARGS, fragment.getArguments());
        }
        // An application context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = takeFragment(getIntent());
        if (fragment == null) {
            finish();
            return;
        }
        replaceFragment(fragment, false, false, -1);
    }

    private Fragment takeFragment(Intent intent) {
        String key = intent.getStringExtra(EXTRA_FRAGMENT_KEY);
        if (key != null) {
            Fragment fragment;
            synchronized (pendingFragments) {
                // remove makes each key usable once; a second start with the same intent falls
                // through to the rebuild.
                fragment = pendingFragments.remove(key);
            }
            if (fragment != null) {
                return fragment;
            }
        }
        // The instance is gone (new process): build the fragment again from its class and
        // arguments.
        String className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (className == null) {
            return null;
        }
        try {
            // The fragment factory builds the class by name. Any failure yields null, and GUI then
            // finishes the activity.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), className);
            Bundle args = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (Exception e) {
            return null;
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        // The BaseFragment of this package gets the first say on back, then the base_mvvm one; the
        // activity handles back only if neither consumes it.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).consumeBackPress()) {
            return;
        }
        if (fragment instanceof mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
                && ((mobi.ixtevan.raylibrary.base_mvvm.BaseFragment<?>) fragment).consumeBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
