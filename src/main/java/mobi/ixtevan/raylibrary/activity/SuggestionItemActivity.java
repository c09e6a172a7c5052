/*
 * Shows one received suggestion. preGUI reads name, date, subject and message from intent extras,
 * GUI binds four text views, and postGUI fills them. postGUI needs both the values and the views,
 * so it must run after the other two.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class SuggestionItemActivity extends RayBaseActivity {
    FFTextView nameTextView;
    FFTextView dateTextView;
    FFTextView subjectTextView;
    FFTextView messageTextView;
    String suggestionName;
    String suggestionDate;
    String suggestionSubject;
    String suggestionMessage;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        // getExtras() is null when the intent has no extras, so this activity must be started with
        // the four strings.
        suggestionName = getIntent().getExtras().getString("name");
        suggestionDate = getIntent().getExtras().getString("date");
        suggestionSubject = getIntent().getExtras().getString("subject");
        suggestionMessage = getIntent().getExtras().getString("message");

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.received_suggestions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_suggestion_message;
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        nameTextView = (FFTextView) findViewById(R.id.textview_name);
        dateTextView = (FFTextView) findViewById(R.id.textview_date);
        subjectTextView = (FFTextView) findViewById(R.id.textview_subject);
        messageTextView = (FFTextView) findViewById(R.id.textview_message);
    }

    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);
        // Name and date get a leading space. A missing value is shown as " null", because string
        // concatenation turns null into "null".
        nameTextView.setText(" " + suggestionName);
        dateTextView.setText(" " + suggestionDate);
        // Subject and message are set as they are; a null here gives an empty view.
        subjectTextView.setText(suggestionSubject);
        messageTextView.setText(suggestionMessage);
    }
}
