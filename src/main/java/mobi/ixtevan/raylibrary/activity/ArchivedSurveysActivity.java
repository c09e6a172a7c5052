/*
 * Lists the user's archived polls and surveys in one recycler view with a toolbar search, hiding
 * the base screen's pager and tabs. GUI builds the list and loads with an empty search; each
 * successful load replaces the adapter's list in place, sets the empty-state label and records the
 * searched text. The search callbacks use that recorded text to skip reloads that would return the
 * same results.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.PollsSurveysAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.PollsSurveysHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ArchivedSurveysActivity extends RayCategoriesActivity
        implements SearchBar.Callback
{
    private PollsSurveysAdapter archivedSurveysAdapter;
    private ArrayList<Survey> archivedSurveysArrayList =new ArrayList<>();

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        RecyclerView pollsSurveysRecyclerView= findViewById(R.id.recyclerView_main_list);
        pollsSurveysRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        archivedSurveysAdapter =new PollsSurveysAdapter(mContext, archivedSurveysArrayList);
        pollsSurveysRecyclerView.setAdapter(archivedSurveysAdapter);
        pollsSurveysRecyclerView.setVisibility(View.VISIBLE);

        getArchivedSurveys("");
        toolbar.setupSearchAsSecondaryButton(this);
    }

    /**
     * Fetches for the active domain and stored user; all list and label changes happen in the
     * success callback, so a failed call keeps the current rows.
     */
    private void getArchivedSurveys(String text) {
        Petition.getArchivedSurveys(mContext, DomainManager.getActiveDomainId(),S.prefs.getUserID(), text)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object data, boolean fromCache) {
                        PollsSurveysHandler surveysHandler =(PollsSurveysHandler)data;
                        archivedSurveysArrayList.clear();
                        archivedSurveysArrayList.addAll(surveysHandler.getPollsSurveys());

                        // Results hide the label; an empty result says no results found when text
                        // was searched and no items available for the full list.
                        if(archivedSurveysArrayList.size()>0)
                        {
                            labelTextView.setVisibility(View.GONE);
                        }
                        else if(text.length() > 0)
                        {
                            labelTextView.setVisibility(View.VISIBLE);
                            labelTextView.setText(getResources().getString(R.string.no_results_found));
                        }
                        else
                        {
                            labelTextView.setVisibility(View.VISIBLE);
                            labelTextView.setText(getResources().getString(R.string.no_items_available));
                        }

                        // Updated only on success, so a failed search can be retried with the same
                        // text.
                        lastSearchedValue =text;
                        archivedSurveysAdapter.notifyDataSetChanged();
                    }
                }).run();
    }

    /**
     * Hides the inherited pager and tab layouts since this screen shows a single list.
     */
    @Override
    public void setupViewPager(ViewPager2 viewPager) {
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        upperTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.archived_polls), RayToolbar.Type.SUB, true);
    }

    /**
     * Text equal to the last successful search sends no request.
     */
    @Override
    public void onSearchForText(String text) {
        if (!text.equals(lastSearchedValue)) {
            getArchivedSurveys(text);
        }
    }

    /**
     * Reloads the unfiltered list only when the last successful load was filtered.
     */
    @Override
    public void onSearchCleared() {
        if (!lastSearchedValue.equals("")) {
            getArchivedSurveys("");
        }
    }
}
