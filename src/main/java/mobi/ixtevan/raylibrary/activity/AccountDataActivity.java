/*
 * Shows an account data screen whose two text entries each open another screen, one for deleting
 * the account and one for requesting account information. GUI looks the two views up and postGUI
 * attaches their click listeners, so GUI has to run before postGUI or the listeners would be set
 * on null fields.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class AccountDataActivity extends RayBaseActivity {
    private FFTextView requestAccountInfoTextView, deleteMyAccountTextView;

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        deleteMyAccountTextView = findViewById(R.id.textView_delete_my_account);
        requestAccountInfoTextView = findViewById(R.id.textView_request_account_info);
    }

    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);
        // Each tap starts the new screen on top without finishing this one, so going back returns
        // here.
        deleteMyAccountTextView.setOnClickListener(view -> {
            startActivity(new Intent(mContext, DeleteMyAccountActivity.class));
        });

        requestAccountInfoTextView.setOnClickListener(view -> {
            startActivity(new Intent(mContext, RequestAccountInfoActivity.class));
        });
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_data;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.account_data), RayToolbar.Type.SUB, true);
    }
}
