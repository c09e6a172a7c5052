/*
 * Lists the user's events for the active domain as one flat, date-grouped list of occurrences,
 * with search. getMyEvents requests the events and expands each occurrence into one entry per day
 * it spans, converting times from seconds to milliseconds. It then sorts the entries newest first,
 * flags where each date group starts, and refreshes the adapter and the count label. The search
 * callbacks call getMyEvents again only when the query differs from lastSearchedValue, which is
 * updated after each successful response. The parent's pager and tabs are hidden, and the upper
 * tab opens the archived events.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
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

import org.json.JSONException;

public class MyEventsActivity extends RayCategoriesActivity implements SearchBar.Callback {
    /**
     * Events from the latest response; cleared and refilled on each success and also saved to
     * prefs.
     */
    private ArrayList<Event> myEventsArrayList = new ArrayList<>();
    private MyEventsAdapter myEventsOccurrencesAdapter;
    /**
     * The flattened occurrence list handed to the adapter in GUI; it is only cleared and refilled,
     * never reassigned, and the adapter is told of changes through notifyDataSetChanged.
     */
    private ArrayList<EventOccurrence> allOccurrences = new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_main_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myEventsOccurrencesAdapter = new MyEventsAdapter(mContext, allOccurrences, false);
        recyclerView.setAdapter(myEventsOccurrencesAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        // The first load uses an empty search string, which counts as no search both for the
        // empty-result label and for onSearchCleared.
        getMyEvents("");
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager) {
        // This screen shows only the single RecyclerView, so the parent's pager and tabs are
        // hidden.
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        upperTabTextView.setText(getResources().getString(R.string.archived_events));
        upperTabLayout.setOnClickListener(v -> {
            startActivity(new Intent(this, ArchivedEventsActivity.class));
        });
    }

    /**
     * Each call starts a new request; the lists are cleared only when a response arrives, so the
     * previous results stay on screen until then.
     */
    private void getMyEvents(final String valueSearch) {
        Petition.getMyEvents(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserID(), valueSearch).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(final Object result, boolean isCached) {
                myEventsArrayList.clear();
                allOccurrences.clear();
                EventsHandler eventsHandler = (EventsHandler) result;
                myEventsArrayList.addAll(eventsHandler.getEventsList());
                S.prefs.setMyEvents(myEventsArrayList);
                // An empty result after a search shows "no results"; with no search it shows "no
                // items". The label is hidden when results are found.
                if (myEventsArrayList.isEmpty() && valueSearch.length() > 0) {
                    labelTextView.setText(getResources().getString(R.string.no_results_found));
                    labelTextView.setVisibility(View.VISIBLE);
                } else if (myEventsArrayList.isEmpty()) {

                    labelTextView.setText(getResources().getString(R.string.no_items_available));
                    labelTextView.setVisibility(View.VISIBLE);
                } else {
                    labelTextView.setVisibility(View.GONE);
                }
                for (int i = 0; i < myEventsArrayList.size(); i++) {
                    ArrayList<EventOccurrence> myOccurrencesArrayList = myEventsArrayList.get(i).getOccurrencesArrayList();
                    for (int m = 0; m < myOccurrencesArrayList.size(); m++) {
                        EventOccurrence eventOccurrence = myOccurrencesArrayList.get(m);
                        // Times are still in seconds here, so 86400 is one day, and integer
                        // division truncates. A start of 0 and an end of 180000 give 2, so the
                        // loop below makes 3 entries; an occurrence shorter than a day gives 0 and
                        // a single entry.
                        int days = (int) ((myOccurrencesArrayList.get(m).getEndTime() - myOccurrencesArrayList.get(m).getStartTime()) / 86400);
                        Calendar end = new GregorianCalendar();
                        // Converts the end and start times from seconds to milliseconds and writes
                        // them back onto the occurrence. Every later step works in milliseconds,
                        // including the day offsets and the grouping in
                        // sortOccurrencesByStartTime.
                        end.setTimeInMillis(eventOccurrence.getEndTime() * 1000L);
                        Date date = new Date();
                        date.setTime(eventOccurrence.getEndTime() * 1000L);
                        date.setHours(end.getTime().getHours());
                        date.setMinutes(end.getTime().getMinutes());
                        Calendar start = new GregorianCalendar();
                        start.setTimeInMillis(eventOccurrence.getStartTime() * 1000L);
                        Date date1 = new Date();
                        date1.setTime(eventOccurrence.getStartTime() * 1000L);
                        date1.setHours(start.getTime().getHours());
                        date1.setMinutes(start.getTime().getMinutes());
                        eventOccurrence.setEndTime(date.getTime());
                        eventOccurrence.setStartTime(date1.getTime());

                        // One entry per day the occurrence spans; the first is the occurrence itself
                        for (int l = 0; l < days + 1; l++) {
                            if (l == 0) {
                                eventOccurrence.setTitle(myEventsArrayList.get(i).getTitle());
                                eventOccurrence.setUrl(myEventsArrayList.get(i).getThumbnail());
                                allOccurrences.add(eventOccurrence);
                            } else {
                                // Copies are made from the already converted occurrence, so a
                                // three-entry occurrence with start S gives entries at S, S plus
                                // one day and S plus two days.
                                EventOccurrence eventOccurrence1 = new EventOccurrence(eventOccurrence);
                                // Offsets add one day per step in milliseconds, since the values
                                // are already in milliseconds.
                                eventOccurrence1.setStartTime(eventOccurrence.getStartTime() + DateUtils.DAY_IN_MILLIS * l);
                                eventOccurrence1.setEndTime(eventOccurrence.getEndTime() + DateUtils.DAY_IN_MILLIS * l);
                                eventOccurrence1.setTitle(myEventsArrayList.get(i).getTitle());
                                eventOccurrence1.setUrl(myEventsArrayList.get(i).getThumbnail());
                                allOccurrences.add(eventOccurrence1);
                            }

                        }
                    }

                }
                // Entries from all events are sorted together, so the days of different events
                // interleave by start time.
                sortOccurrencesByStartTime(allOccurrences);
                myEventsOccurrencesAdapter.notifyDataSetChanged();
                int count = 0;
                try {
                    // The count shown comes from the response's "count" field, not from the number
                    // of entries listed. If the key is missing, the JSONException is caught and
                    // "(0)" is shown.
                    count = (Integer) eventsHandler.response.get("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                countTextView.setText("(" + count + ")");
                // Set only after a successful response, so the search callbacks compare against
                // the last query that actually loaded.
                lastSearchedValue = valueSearch;
            }
        }).run();
    }
    /**
     * Sorts in place with the newest start first, since o2 is compared to o1, then marks group
     * starts with setNewDate(true). Groups are 24-hour windows measured from each group's first
     * entry, not calendar days. With starts at day 5 10:00, day 5 08:00 and day 4 09:00, the first
     * opens a group; the second is 2 h earlier and joins it; the third is 25 h earlier and opens a
     * new group.
     */
    private void sortOccurrencesByStartTime(ArrayList<EventOccurrence> myOccurrencessArrayList) {
        Collections.sort(myOccurrencessArrayList, (o1, o2) -> {
            Long o11 = o1.getStartTime();
            Long o21 = o2.getStartTime();
            return o21.compareTo(o11);
        });
        long bigDate = 0;
        // On an empty list nothing is flagged, and the loop below does not run.
        if (myOccurrencessArrayList.size() > 0) {
            myOccurrencessArrayList.get(0).setNewDate(true);
            bigDate = myOccurrencessArrayList.get(0).getStartTime();
        }
        for (int i = 1; i < myOccurrencessArrayList.size(); i++) {
            // Starts a new date group when an entry begins at least one day (86400000 ms) before
            // the current group's first entry; milliseconds are used here, since start times have
            // been converted.
            if (bigDate - myOccurrencessArrayList.get(i).getStartTime() >= DateUtils.DAY_IN_MILLIS) {
                myOccurrencessArrayList.get(i).setNewDate(true);
                bigDate = myOccurrencessArrayList.get(i).getStartTime();
            }
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.my_events), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(@NonNull String searchString) {
        // Repeating the last loaded query does not fetch again.
        if (!searchString.equals(lastSearchedValue))
            getMyEvents(searchString);
    }

    @Override
    public void onSearchCleared() {
        // Clearing fetches the unfiltered list again only if the last loaded query was not already
        // empty.
        if (!lastSearchedValue.equals(""))
            getMyEvents("");
    }
}
