/*
 * Builds a suggestion for the active domain and submits it. postGUI hides the type picker,
 * connects the send button and the toolbar's received-suggestions action, then fetches the
 * feedback types. When the types arrive, the picker is filled and shown only if there are any.
 * sendFeedback checks the text fields, reads the chosen type from feedbackTypes by the picker's
 * position and submits; on success it clears the form and opens a success screen.
 * openReceivedSuggestions fetches the received list first and opens the list screen only when it
 * has entries.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.ixtevan.http.listener.SingleChoiceOption;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ReceivedSuggestionListActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FeedbackTypeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ReceivedFeedbackHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.FeedbackMessageRequest;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Suggestion box: the user picks a feedback type, writes a subject and a message, optionally stays
 * anonymous and sends it. The toolbar action lists the suggestions received by the domain.
 */
public class SuggestionBoxFragment extends RayBaseFragment {

    /**
     * Kept in the same order as the picker's names, so the picker position indexes directly into
     * this list.
     */
    private final ArrayList<SingleChoiceOption> feedbackTypes = new ArrayList<>();
    private Spinner typeSpinner;
    private FFTextView typeLabelTextView;
    private FFEditText subjectEditText;
    private FFEditText messageEditText;
    private CheckBox anonymousCheckBox;
    private FFButton sendButton;

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_suggestion_box;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        typeSpinner = (Spinner) findViewById(R.id.spinner_feedback_type);
        typeLabelTextView = (FFTextView) findViewById(R.id.textView_feedback_type);
        subjectEditText = (FFEditText) findViewById(R.id.editText_subject);
        messageEditText = (FFEditText) findViewById(R.id.editText_message);
        anonymousCheckBox = (CheckBox) findViewById(R.id.checkbox_anonymous);
        sendButton = (FFButton) findViewById(R.id.button_send);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        // Without types the picker stays hidden and the message is sent with no type.
        typeSpinner.setVisibility(View.GONE);
        typeLabelTextView.setVisibility(View.GONE);
        sendButton.setOnClickListener(v -> sendFeedback());
        toolbar.setRightText(getString(R.string.received_suggestions), false, v -> openReceivedSuggestions());
        getFeedbackTypes();
    }

    private void getFeedbackTypes() {
        Petition.getFeedbackTypes(requireContext(), DomainManager.getActiveDomainId())
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        if (!isAdded() || isDetached())
                            return;
                        feedbackTypes.clear();
                        // Replaces any earlier types instead of appending, so a repeated load
                        // cannot duplicate entries.
                        feedbackTypes.addAll(((FeedbackTypeHandler) object).getTypes());
                        ArrayList<String> names = new ArrayList<>();
                        for (SingleChoiceOption type : feedbackTypes)
                            names.add(type.getValue());
                        typeSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner, names));
                        // A single visibility value controls both the picker and its label, so
                        // they always appear together.
                        int visibility = feedbackTypes.isEmpty() ? View.GONE : View.VISIBLE;
                        typeSpinner.setVisibility(visibility);
                        typeLabelTextView.setVisibility(visibility);
                    }
                }).run();
    }

    private void sendFeedback() {
        // A null text is treated as empty, and trimming makes input that is only whitespace count
        // as empty too.
        String subject = subjectEditText.getText() != null ? subjectEditText.getText().toString().trim() : "";
        String message = messageEditText.getText() != null ? messageEditText.getText().toString().trim() : "";
        // Both subject and message are required; for example, a filled subject with a message of
        // only spaces is refused with a toast and nothing is sent.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            Toast.makeText(requireContext(), R.string.please_fill_all_fields_before_submitting, Toast.LENGTH_LONG).show();
            return;
        }
        // 0 means no type; the request then leaves type_id out.
        int typeId = 0;
        // With no adapter or an empty one, the picker reports -1, which the range check below
        // turns into the no-type id.
        int selected = typeSpinner.getSelectedItemPosition();
        // The upper bound also keeps the no-type id for any position past the end of
        // feedbackTypes.
        if (selected >= 0 && selected < feedbackTypes.size())
            typeId = feedbackTypes.get(selected).getId();
        FeedbackMessageRequest request = new FeedbackMessageRequest(message, subject,
                anonymousCheckBox.isChecked() ? 1 : 0, typeId);

        Petition.submitFeedbackMessage(requireContext(), DomainManager.getActiveDomainId(), request)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        if (!isAdded() || isDetached())
                            return;
                        // The form is reset only after the server accepts the message, so a failed
                        // send keeps what the user typed.
                        subjectEditText.setText("");
                        messageEditText.setText("");
                        anonymousCheckBox.setChecked(false);
                        // requireActivity() cannot throw here, because the isAdded check above has
                        // already returned for a detached fragment.
                        FragmentContainerActivity.openFragment(requireActivity(),
                                SuccessFragment.newInstance(R.string.successfully_submitted));
                    }
                }).run();
    }

    /**
     * Fetches before navigating, so the toolbar action opens the list screen only when there is
     * something to show.
     */
    private void openReceivedSuggestions() {
        Petition.getReceivedFeedback(requireContext(), DomainManager.getActiveDomainId())
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        if (!isAdded() || isDetached())
                            return;
                        ArrayList<ReceivedFeedback> received = ((ReceivedFeedbackHandler) object).getReceivedFeedback();
                        // A null list and an empty list are both reported with the no-items toast.
                        if (received == null || received.isEmpty()) {
                            Toast.makeText(requireContext(), R.string.no_items_available, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent(requireContext(), ReceivedSuggestionListActivity.class);
                        // The whole list is passed to the next screen as an extra under
                        // "received_feedback".
                        intent.putExtra("received_feedback", received);
                        startActivity(intent);
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("feedback"), RayToolbar.Type.SUB, true);
    }
}
