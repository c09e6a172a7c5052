/*
 * Hosts AvailableSubscriptionsFragment as its only content, placing it with replaceFragment when
 * GUI runs. The activity supplies no toolbar config of its own, while the fragment declares one.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class AvailableSubscriptionsActivity extends RayBaseActivity {
    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_available_subscriptions;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        Fragment targetFragment = new AvailableSubscriptionsFragment();
        replaceFragment(targetFragment, false, false, -1);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returning null means the activity contributes no toolbar settings.
        return null;
    }
}
