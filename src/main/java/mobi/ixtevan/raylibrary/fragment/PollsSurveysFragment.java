/*
 * Shows the active domain's surveys in a list that is fetched through Petition and refilled on
 * each successful response. postGUI connects the toolbar search to this fragment, registers a
 * local broadcast receiver and loads the unfiltered list. The search callbacks and the receiver
 * all go through getSurveys. All these paths share lastSearchedValue, which records the term of
 * the last successful load so that repeat searches are skipped and a reload keeps the current
 * filter. The receiver is registered in postGUI and removed in onDestroyView, so it lasts as long
 * as the view.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ArchivedSurveysActivity;
import mobi.ixtevan.raylibrary.adapter.PollsSurveysAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.PollsSurveysHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The domain's open polls and surveys, with a link to the archived ones and a search bar. A row
 * opens the survey's intro; the list reloads when a survey is answered.
 */
public class PollsSurveysFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Given to the adapter when it is created; getSurveys refills this list in place and then
     * notifies the adapter.
     */
    private final ArrayList<Survey> surveys = new ArrayList<>();
    private PollsSurveysAdapter adapter;
    private FFTextView labelTextView;
    /**
     * Set only after a successful load, so a failed search for "abc" leaves it unchanged and
     * searching "abc" again still sends a request.
     */
    private String lastSearchedValue = "";

    /**
     * SurveyQuestionsActivity sends this action once a survey's answers are submitted.
     */
    private final BroadcastReceiver surveyAnsweredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with the last successful term, so an answered survey refreshes the list
            // without dropping the user's filter.
            if (isAdded())
                getSurveys(lastSearchedValue);
        }
    };

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_polls_surveys;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        RecyclerView surveysRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_polls);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        adapter = new PollsSurveysAdapter(requireContext(), surveys);
        surveysRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        surveysRecyclerView.setAdapter(adapter);
        ((FFTextView) findViewById(R.id.textView_upper_tab)).setText(R.string.archived_polls);
        findViewById(R.id.layout_upper_tab).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), ArchivedSurveysActivity.class)));
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        toolbar.setupSearchAsSecondaryButton(this);
        // Registered here and unregistered in onDestroyView, so each view creation adds exactly
        // one registration.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(surveyAnsweredReceiver, new IntentFilter("servey_answered"));
        getSurveys("");
    }

    private void getSurveys(final String valueSearch) {
        Petition.getSurveys(requireContext(), DomainManager.getActiveDomainId(), valueSearch)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // A response that arrives after the fragment has left its activity is
                        // dropped, so the views of a finished screen are never touched.
                        if (!isAdded() || isDetached())
                            return;
                        PollsSurveysHandler handler = (PollsSurveysHandler) object;
                        surveys.clear();
                        surveys.addAll(handler.getPollsSurveys());
                        adapter.notifyDataSetChanged();
                        if (surveys.isEmpty()) {
                            labelTextView.setVisibility(View.VISIBLE);
                            // An empty result shows the no-results text when a term was searched
                            // and the no-items text when the list was unfiltered.
                            labelTextView.setText(valueSearch.length() > 0 ? R.string.no_results_found : R.string.no_items_available);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }
                        lastSearchedValue = valueSearch;
                    }
                }).run();
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(surveyAnsweredReceiver);
        super.onDestroyView();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("polls_surveys"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchValue) {
        // Skips the request when the term equals the last successful one, for example when the
        // same text is submitted twice.
        if (!searchValue.equals(lastSearchedValue))
            getSurveys(searchValue);
    }

    @Override
    public void onSearchCleared() {
        // Clearing reloads only when a filter is in effect; after an unfiltered load it does
        // nothing.
        if (!lastSearchedValue.equals(""))
            getSurveys("");
    }
}
