/*
 * Lets the signed-in user change their password. GUI binds the three fields and the button, and
 * postGUI wires the submit action and passes each field to LanguageHandler. changePassword checks
 * the input before sending anything: all fields filled, the new password accepted by
 * S.checkIfPasswordSizeValid, and the confirmation matching. The first check that fails returns
 * early, so only input that passes all three reaches the server request.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class ChangePasswordActivity extends RayBaseActivity {

    private FFEditText oldPassField, newPassField, confirmPassField;
    private FFButton submitBtn;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        oldPassField = findViewById(R.id.et_old_password);
        newPassField = findViewById(R.id.et_new_password);
        confirmPassField = findViewById(R.id.et_confirm_password);
        submitBtn = findViewById(R.id.btn_submit);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        submitBtn.setOnClickListener(v -> changePassword());
        LanguageHandler.fixEditTextGravity(oldPassField);
        LanguageHandler.fixEditTextGravity(newPassField);
        LanguageHandler.fixEditTextGravity(confirmPassField);
    }

    private void changePassword() {
        String oldPassword = oldPassField.getText().toString();
        String newPassword = newPassField.getText().toString();
        String confirmPassword = confirmPassField.getText().toString();

        // TextUtils.isEmpty treats both null and "" as empty, so a field holding only spaces
        // passes this check.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(ChangePasswordActivity.this, R.string.please_fill_all_fields_before_submitting, Toast.LENGTH_LONG).show();
            return;
        }

        // The size check shows its own message, so this line only returns.
        if (!S.checkIfPasswordSizeValid(mContext, newPassword, true))
            return;

        // The comparison is exact and case sensitive: "Abc123" and "abc123" do not match.
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(ChangePasswordActivity.this, R.string.new_password_and_the_reentered_new_password_do_not_matched, Toast.LENGTH_LONG).show();
            return;
        }

        MockFooPetition petition = Petition.changePassword(mContext, oldPassword, newPassword);
        // The listener is attached before run is called, so the response reaches it.
        petition.setListener(new PetitionListener(ChangePasswordActivity.this) {
            @Override
            public void onSuccessful(Object object, boolean cached) {

            }
        });
        petition.run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.change_password), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }


}
