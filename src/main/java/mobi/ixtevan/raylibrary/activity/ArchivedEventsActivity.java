/*
 * Lists the user's archived events as one date-grouped list, newest first, with a search box in
 * the toolbar. The inherited tab and pager views are hidden, and GUI sets up a single recycler
 * view before loading with an empty search. Each load replaces the event list and the flattened
 * occurrence list the adapter draws from, converts occurrence times to milliseconds, adds one copy
 * per extra day an occurrence spans, then sorts and marks date headers. The search callbacks
 * reload only when the text differs from lastSearchedValue, which is set after each successful
 * load.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.MyEventsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ArchivedEventsActivity extends RayCategoriesActivity
        implements SearchBar.Callback
{
    /**
     * Backing list of the adapter: it is cleared and refilled in place on each load, so the
     * adapter keeps the same list object.
     */
    private ArrayList<EventOccurrence> allOccurrences =new ArrayList<>();
    private ArrayList<Event>                       archivedEventsArrayList =new ArrayList<>();
    private MyEventsAdapter                        archivedEventsOccurrencesAdapter;

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        RecyclerView archivedEventsRecyclerView= findViewById(R.id.recyclerView_main_list);
        archivedEventsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        archivedEventsOccurrencesAdapter=new MyEventsAdapter(mContext,allOccurrences,true);
        archivedEventsRecyclerView.setAdapter(archivedEventsOccurrencesAdapter);
        archivedEventsRecyclerView.setVisibility(View.VISIBLE);

        // Empty search text loads the full archive, and an empty result then shows the no items
        // available label.
        getArchivedEvents("");
        toolbar.setupSearchAsSecondaryButton(this);
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.archived_events), RayToolbar.Type.SUB, true);
    }

    /**
     * The pager and both tab layouts of the base screen are hidden so only the single list shows.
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


    /**
     * Fetches archived events of the active domain for the stored user filtered by valueSearch,
     * and rebuilds both lists only in the success callback, so a failed call leaves the previous
     * rows on screen.
     */
    private void getArchivedEvents(String valueSearch) {
        Petition.getArchivedEvents(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserID(), valueSearch)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object data, boolean fromCache) {
                        //Get data from WS
                        archivedEventsArrayList.clear();
                        allOccurrences.clear();

                        EventsHandler archivedEventsHandler =(EventsHandler)data;
                        archivedEventsArrayList.addAll(archivedEventsHandler.getEventsList());
                        S.prefs.setArchivedEvents(archivedEventsArrayList);

                        // An empty result after a search says "no results"; an empty result with
                        // no search says "no items". The label is hidden when results are found.
                        if(archivedEventsArrayList.isEmpty()&&valueSearch.length() > 0){
                            labelTextView.setText(getResources().getString(R.string.no_results_found));
                            labelTextView.setVisibility(View.VISIBLE);
                        } else if(archivedEventsArrayList.isEmpty()){
                            labelTextView.setText(getResources().getString(R.string.no_items_available));
                            labelTextView.setVisibility(View.VISIBLE);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }

                        for(int i=0;i<archivedEventsArrayList.size(); i++)
                        {
                            ArrayList<EventOccurrence> occurrencesArrayList =archivedEventsArrayList.get(i).getOccurrencesArrayList();

                            for(int j=0;j<occurrencesArrayList.size();j++)
                            {
                                EventOccurrence occurrenceToModify =occurrencesArrayList.get(j);
                                // The raw times are in seconds, as the multiplications by 1000
                                // below turn them into milliseconds, so duration is in seconds.
                                long duration=(occurrencesArrayList.get(j).getEndTime()-occurrencesArrayList.get(j).getStartTime());
                                Calendar calendarEndTime = new GregorianCalendar();
                                // Each time goes through a calendar and a Date set to the same
                                // instant, and the calendar's hours and minutes are copied back
                                // onto the Date in the default time zone.
                                calendarEndTime.setTimeInMillis(occurrenceToModify.getEndTime()*1000);

                                Date endTimeDate = new Date();
                                endTimeDate.setTime(occurrenceToModify.getEndTime()*1000);
                                endTimeDate.setHours(calendarEndTime.getTime().getHours());
                                endTimeDate.setMinutes(calendarEndTime.getTime().getMinutes());

                                Calendar calendarStartTime = new GregorianCalendar();
                                calendarStartTime.setTimeInMillis(occurrenceToModify.getStartTime()*1000);

                                Date startTimeDate = new Date();
                                startTimeDate.setTime(occurrenceToModify.getStartTime()*1000);
                                startTimeDate.setHours(calendarStartTime.getTime().getHours());
                                startTimeDate.setMinutes(calendarStartTime.getTime().getMinutes());


                                //Restore Times to EventsOccurrence object
                                occurrenceToModify.setEndTime(endTimeDate.getTime());
                                occurrenceToModify.setStartTime(startTimeDate.getTime());

                                // Integer division of the seconds by 86400, plus one, gives the
                                // days covered: 3600 s gives 1 day and no copies, 90000 s gives 2
                                // days and one copy a day later, and exactly 86400 s also gives 2.
                                int days=(int)(duration/(60*60*24)) +1;

                                // Each row carries its event's title, and the event thumbnail is
                                // stored as the row url.
                                occurrenceToModify.setTitle(archivedEventsArrayList.get(i).getTitle());
                                occurrenceToModify.setUrl(archivedEventsArrayList.get(i).getThumbnail());
                                allOccurrences.add(occurrenceToModify);

                                // One extra entry for each further day the occurrence spans
                                for (int a = 1; a < days; a++) {
                                    EventOccurrence occurrence = new EventOccurrence(occurrenceToModify);
                                    // The times are already in milliseconds, so each copy is
                                    // shifted by a day in milliseconds.
                                    occurrence.setStartTime(occurrenceToModify.getStartTime()+(DateUtils.DAY_IN_MILLIS*a));
                                    occurrence.setEndTime(occurrenceToModify.getEndTime()+(DateUtils.DAY_IN_MILLIS*a));
                                    occurrence.setTitle(archivedEventsArrayList.get(i).getTitle());
                                    occurrence.setUrl(archivedEventsArrayList.get(i).getThumbnail());

                                    allOccurrences.add(occurrence);
                                }
                            }
                        }

                        // Sorting runs after all copies are added so multi-day copies fall into
                        // their own date groups.
                        sortOccurrencesByStartTime(allOccurrences);
                        archivedEventsOccurrencesAdapter.notifyDataSetChanged();
                        // Recorded only on success, so after a failed search the same text can be
                        // sent again.
                        lastSearchedValue =valueSearch;
                    }
                }).run();
    }

    /**
     * Sorts newest first and marks which rows start a new date group. A row is marked when it is
     * at least one day older than the last marked row. The values are compared in ms.
     */
    private void sortOccurrencesByStartTime(ArrayList<EventOccurrence> archivedOccurrencessArrayList) {
        // Compares time2 to time1 so larger start times come first; Collections.sort is stable, so
        // equal start times keep their insertion order.
        Comparator<EventOccurrence> comparator = (EventOccurrence o1, EventOccurrence o2) -> {
            Long time1 = o1.getStartTime();
            Long time2 = o2.getStartTime();
            return time2.compareTo(time1);
        };

        Collections.sort(archivedOccurrencessArrayList, comparator);

        long                referenceDay = 0;

        // An empty list marks nothing; otherwise the newest row always starts a group and becomes
        // the reference.
        if(archivedOccurrencessArrayList.size()>0) {
            archivedOccurrencessArrayList.get(0).setNewDate(true);
            referenceDay = archivedOccurrencessArrayList.get(0).getStartTime();
        }

        for (int i =1; i <archivedOccurrencessArrayList.size();i++){
            // Example with T in ms: starts T, T-2h, T-25h, T-26h mark T and T-25h, since T-2h and
            // T-26h are under a day from their reference; rows are only ever set to true here,
            // never reset.
            if (referenceDay -archivedOccurrencessArrayList.get(i).getStartTime() >=DateUtils.DAY_IN_MILLIS) {
                archivedOccurrencessArrayList.get(i).setNewDate(true);
                referenceDay =archivedOccurrencessArrayList.get(i).getStartTime();
            }
        }
    }

    @Override
    public void onSearchForText(String text) {
        // Skips the request when the text matches the last successful search.
        if (!text.equals(lastSearchedValue)) {
            getArchivedEvents(text);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing reloads the full archive only if a filtered search was the last successful
        // load.
        if (!lastSearchedValue.equals("")) {
            getArchivedEvents("");
        }
    }
}
