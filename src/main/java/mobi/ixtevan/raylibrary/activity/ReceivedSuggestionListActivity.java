/*
 * Lists feedback entries handed over in the launch intent. preGUI takes the list from the
 * "received_feedback" extra, and GUI finds the RecyclerView and creates a vertical
 * LinearLayoutManager. postGUI then attaches both the manager and a ReceivedFeedbackAdapter built
 * over that list.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.ReceivedFeedbackAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ReceivedSuggestionListActivity extends RayBaseActivity {
    private RecyclerView suggestionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private ArrayList<ReceivedFeedback> receivedFeedbacks;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra("received_feedback")) {
            // The extra comes back as Serializable, so the cast to ArrayList is unchecked; without
            // the extra the list stays null and is passed to the adapter as is.
            receivedFeedbacks = (ArrayList<ReceivedFeedback>) getIntent().getSerializableExtra("received_feedback");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.received_suggestions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_received_suggestion_list_view;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        suggestionRecyclerView = findViewById(R.id.recyclerView_suggestion);
        mLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void postGUI(Bundle state) {
        super.postGUI(state);
        // A RecyclerView lays out no items until it has a layout manager, so the manager is set
        // before the adapter.
        suggestionRecyclerView.setLayoutManager(mLayoutManager);

        ReceivedFeedbackAdapter adapter = new ReceivedFeedbackAdapter(this, receivedFeedbacks);
        suggestionRecyclerView.setAdapter(adapter);
    }

}
