/*
 * Collects the account password and, after a second confirmation in a custom dialog, sends a
 * delete request for the active domain with that password. An empty password shows a toast and
 * opens no dialog. The success handler opens a SuccessFragment screen, while this activity stays
 * open beneath it. Any failure is left to the PetitionListener base.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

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
import mobi.ixtevan.rayui.FFEditText;

public class DeleteMyAccountActivity extends RayBaseActivity {

    private FFButton deleteAccountButton;
    private FFEditText passwordEditText;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        deleteAccountButton = findViewById(R.id.button_delete_account);
        passwordEditText = findViewById(R.id.editText_password);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        deleteAccountButton.setOnClickListener(v -> {

            // Only an exactly empty field is rejected, so a password of spaces still reaches the
            // dialog.
            if (passwordEditText.getText().toString().equals("")) {
                Toast.makeText(mContext, R.string.please_enter_a_password, Toast.LENGTH_LONG).show();
            } else {
                // Inflated with no parent, because the AlertDialog provides the container through
                // setView.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.activity_confirm_delete_account, null);

                AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
                alertDialog.setView(dialogView);

                dialogView.findViewById(R.id.textView_cancel).setOnClickListener(v1 -> alertDialog.dismiss());
                // The request reads the password field when Delete is tapped, not when the dialog
                // opened. The dialog is dismissed after the request starts.
                dialogView.findViewById(R.id.textView_delete).setOnClickListener(v1 -> {
                    deleteMyAccount();
                    alertDialog.dismiss();
                });

                alertDialog.show();
            }
        });
    }

    private void deleteMyAccount() {

        // The listener must be attached before run() so that the success callback is in place when
        // the request starts.
        Petition.requestDeleteReport(mContext, DomainManager.getActiveDomainId(), passwordEditText.getText().toString())
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object response, boolean fromCache) {
                        FragmentContainerActivity.openFragment(DeleteMyAccountActivity.this,
                                SuccessFragment.newInstance(R.string.successfully_deleted));
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.delete_my_account), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_delete_my_account;
    }
}
