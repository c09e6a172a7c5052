/*
 * Lets the user ask for a report of their account data. Tapping the button sends a report request
 * for the active domain through Petition. On success, it opens a SuccessFragment with a
 * confirmation message inside FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public class RequestAccountInfoActivity extends RayBaseActivity {

    private FFButton requestReportButton;

    @Override
    public void GUI(Bundle savedInstanceState) {

        super.GUI(savedInstanceState);
        requestReportButton = findViewById(R.id.button_request_report);
    }

    @Override
    public void postGUI(Bundle state) {

        super.postGUI(state);
        // Each tap builds and runs a new request for the domain that is active at the time of the
        // tap.
        requestReportButton.setOnClickListener(view -> {
            Petition.requestReport(mContext, DomainManager.getActiveDomainId())
                    .setPetitionListener(new PetitionListener(this) {
                        @Override
                        public void onSuccessful(Object data, boolean isCached) {
                            Fragment fragment = SuccessFragment.newInstance(R.string.successfully_requested);
                            FragmentContainerActivity.openFragment(RequestAccountInfoActivity.this, fragment);
                        }
                    }).run();
        });

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.request_account_info), RayToolbar.Type.SUB, true);

    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_request_account_info;
    }
}
