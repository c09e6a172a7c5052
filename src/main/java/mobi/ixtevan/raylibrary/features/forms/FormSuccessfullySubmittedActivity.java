/*
 * Shows a confirmation screen after a form is submitted, whose only action is a close button.
 * preGUI reads the title, feature and the receiver and admin flags from the launching intent. GUI
 * then looks up the close view, and postGUI wires it, relying on that order so closeImageView is
 * set. Closing opens the submissions list for non-admins and finishes this screen in every case.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class FormSuccessfullySubmittedActivity extends RayBaseActivity {

    private AppCompatImageView closeImageView;
    private String title;
    private boolean hasReceived;
    private boolean isAdmin;
    private Feature feature;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        // Missing boolean extras default to false. Title and feature stay null if the intent lacks
        // them.
        hasReceived = getIntent().getBooleanExtra("has_receiver", false);
        title = getIntent().getStringExtra("title");
        feature = (Feature) getIntent().getSerializableExtra("feature");
        isAdmin = getIntent().getBooleanExtra("is_admin", false);
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        closeImageView = findViewById(R.id.imageView_ex);
    }

    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);
        closeImageView.setOnClickListener(view -> {
            // Admins get no submissions screen and are only returned to whatever lies below.
            if (!isAdmin) {
                MySubmissionsActivity.Companion.openMySubmissionsActivity(mContext, feature, title, hasReceived, -1);
            }
            finish();
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_form_successfully_submitted;
    }
}
