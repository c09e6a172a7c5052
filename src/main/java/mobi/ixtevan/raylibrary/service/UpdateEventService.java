/*
 * Keeps device calendar entries in step with a server event. Each start intent carries an event id
 * and a state. "edit" removes the calendar rows inserted earlier for that id, fetches the event
 * again and inserts one daily-recurring calendar row per occurrence, while "delete" only removes
 * the rows. The static eventsIDs map links each event id to its inserted calendar row ids. It is
 * reloaded from S.prefs and written back after an insert pass or a removal.
 */
package mobi.ixtevan.raylibrary.service;

import android.Manifest;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEventService extends Service {
    private final LocalBinder mBinder = new LocalBinder();
    private ArrayList<EventOccurrence> occurrences = new ArrayList<>();
    private String eventName = "", eventDescription = "", locationName = "", eventID, state;
    private int[] calIds;
    /**
     * The key is the server event id, and the value holds the row ids the calendar provider
     * returned for that event; deleteEvent and addEvent both read and rewrite it.
     */
    public static HashMap<String, ArrayList<Long>> eventsIDs;
    private ContentResolver contentResolver;
    private Cursor cursor;
    /**
     * Column order matters: queryCalendars reads the id at index 0 and the account name at index
     * 1.
     */
    private String[] projection = new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME};
    protected Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, and then no work is scheduled.
        if (intent != null) {
            eventID = intent.getStringExtra("event_id");
            state = intent.getStringExtra("state");
            eventsIDs = S.prefs.getEventsIDs();
            contentResolver = getContentResolver();
            handler = new Handler();
            handler.post(() -> {
                // Deleting before fetching clears the old rows and the map entry first, so the
                // rows getEvent inserts are the only ones left recorded for this id.
                if (state.equalsIgnoreCase("edit")){
                    deleteEvent(eventID);
                    getEvent(eventID);
                }else if (state.equalsIgnoreCase("delete")){
                    deleteEvent(eventID);
                }

            });
        }
        return Service.START_STICKY;
    }

    public class LocalBinder extends Binder {
        public UpdateEventService getService() {
            return UpdateEventService.this;
        }
    }

    private void getEvent(String eventID) {
        MockFooPetition request = Petition.getEvents(getBaseContext(), DomainManager.getActiveDomainId(), eventID, -1).setPetitionListener(new PetitionListener(null) {
            @Override
            public void onSuccessful(Object result, boolean isFromCache) {
                EventsHandler handler = (EventsHandler) result;
                Event tmpEvent = handler.getEvent();
                // Cleared before parsing so a repeated fetch replaces, rather than extends, the
                // previous occurrence list.
                occurrences.clear();
                try {
                    JSONArray occurrencesArr = new JSONArray(tmpEvent.getOccurrences());
                    int size = occurrencesArr.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject occurrenceJSON = (JSONObject) occurrencesArr.get(i);
                        EventOccurrence occurrence = new EventOccurrence(occurrenceJSON);
                        occurrences.add(occurrence);
                    }
                    // Set before addEvent because it reads these fields when building each
                    // calendar row.
                    eventName = tmpEvent.getTitle();
                    eventDescription = tmpEvent.getDescription();
                    locationName = tmpEvent.getLocationName();
                    addEvent();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.setSilent(true);
        request.run();

    }

    private void addEvent() {
        // Fills calIds from the calendar provider, and every row below goes into calIds[0], the
        // first calendar the query returned.
        queryCalendars();
        eventsIDs = S.prefs.getEventsIDs();
        cursor = null;
        projection = new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME};
        ContentResolver cr = contentResolver;
        ContentValues values = null;
        try {
            for (int i = 0; i < occurrences.size(); i++) {
                values = new ContentValues();
                long start = occurrences.get(i).getStartTime();
                long end = occurrences.get(i).getEndTime();

                // Times are in seconds, since DTSTART multiplies by 1000 for milliseconds, so
                // 86400 is one day. For a span of 93600 s, days is 1, the rule repeats with
                // COUNT=2, and the leftover 7200 s gives a duration of PT2H.
                long diff = end - start;
                int days = (int) (diff / 86400);
                // Each occurrence's own location JSON supplies the location name, overwriting the
                // one taken from the event.
                JSONObject occurrenceLoc = new JSONObject(occurrences.get(i).getLocation());
                locationName = occurrenceLoc.optString("location_name");
                String recRule = "FREQ=DAILY;COUNT=" + (days + 1);
                // Removes whole days so only the leftover hours and minutes become the per-day
                // duration.
                long h = diff - days * 86400L;
                // Minutes are added only when at least 60 s remain past the whole hours. For
                // example, 5400 s gives PT1H30M, while 3630 s gives PT1H because the leftover 30 s
                // is dropped.
                String duration = "PT" + h / 3600 + "H" + (h % 3600 >= 60 ? h % 3600 / 60 + "M" : "");
                values.put(CalendarContract.Events.DTSTART, start * 1000L);
                values.put(CalendarContract.Events.DURATION, duration);
                values.put(CalendarContract.Events.RRULE, recRule);
                // Falls back to the event title when the occurrence title is null, empty or the
                // literal text "null".
                if (occurrences.get(i).getTitle() == null || occurrences.get(i).getTitle().equals("") || occurrences.get(i).getTitle().equals("null"))
                    values.put(CalendarContract.Events.TITLE, eventName);
                else
                    values.put(CalendarContract.Events.TITLE, occurrences.get(i).getTitle());
                values.put(CalendarContract.Events.DESCRIPTION, eventDescription);
                values.put(CalendarContract.Events.CALENDAR_ID, calIds[0]);
                values.put(CalendarContract.Events.EVENT_LOCATION, locationName);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // Without write permission the method returns here, before the insert and before
                // the map is saved below.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                Uri inserted = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                if (inserted != null) {
                    // The id of each inserted row is parsed from its returned Uri and added under
                    // this event id, creating the list on first use.
                    if (!eventsIDs.containsKey(eventID))
                        eventsIDs.put(eventID, new ArrayList<>());
                    eventsIDs.get(eventID).add(ContentUris.parseId(inserted));
                }
            }
            // Saved once after the loop. An exception inside the loop skips the remaining
            // occurrences and this save.
            S.prefs.setEventsIDs(eventsIDs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryCalendars() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
        String[] names;
        // If read permission is missing or the query returns no rows, calIds keeps whatever it
        // held before.
        if (cursor.moveToFirst()) {
            names = new String[cursor.getCount()];
            calIds = new int[cursor.getCount()];
            for (int i = 0; i < names.length; i++) {
                calIds[i] = cursor.getInt(0);
                names[i] = cursor.getString(1);
                cursor.moveToNext();
            }
        }
    }

    /**
     * Removes every calendar row recorded for the event, then drops the map entry and saves the
     * map. An id with no entry leaves everything untouched.
     */
    private void deleteEvent(String eventID) {
        if (eventsIDs.containsKey(eventID)) {
            ArrayList<Long> IDs = eventsIDs.get(eventID);
            for (int i = 0; i < IDs.size(); i++) {
                Uri deleteUri;
                deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, IDs.get(i));
                contentResolver.delete(deleteUri, null, null);
            }
            eventsIDs.remove(eventID);
            S.prefs.setEventsIDs(eventsIDs);
        }
    }
}
