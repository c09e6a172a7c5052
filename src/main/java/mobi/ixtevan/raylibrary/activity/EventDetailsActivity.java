/*
 * Shows one event's details, RSVP controls and a button that adds the event's occurrences to or
 * removes them from the device calendar. The event either arrives whole in the launching intent or
 * is fetched by id from the server. Data then flows through fillUiFromEvent into activity fields,
 * which the click handlers, addEvent and sendRsvp read afterwards. Calendar rows inserted for an
 * event are recorded in the static eventsIDs map, loaded from S.prefs and written back on pause
 * and after each removal. RSVP changes go to the server and are then broadcast locally with the
 * new counts.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.OccurrencesAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the calendar button and the three RSVP buttons, and as the
 * DownloadingInterface for the attachments view, which lets that view show and hide the loader.
 */
public class EventDetailsActivity extends RayBaseActivity implements View.OnClickListener, DownloadingInterface {
    /**
     * Carries the event id as a String. preGUI uses it only when ARG_EVENT is absent.
     */
    public static final String ARG_EVENT_ID = "ARG_EVENT_ID";
    public static final String ARG_EVENT = "ARG_EVENT";
    private final RayBaseActivity activity = this;
    private String eventName;
    private String eventDescription;
    private String eventID;
    /**
     * Raw occurrence array parsed from the event. fillUiFromEvent converts each element into the
     * occurrences list.
     */
    private JSONArray occurrencesJSON;
    private int attendees;
    private int interested;
    private int notInterested;
    private FFTextView eventAttendeesField;
    private FFTextView eventInterestedField;
    private FFTextView eventNotInterestedField;
    private boolean allowRsvp;
    private FFTextView rsvpField;
    private FFTextView rsvpBeforeField;
    /**
     * RSVP deadline in epoch seconds. Every comparison multiplies it by 1000 to match
     * System.currentTimeMillis().
     */
    private long rsvpBefore;
    private boolean showRsvp;
    private LinearLayout rsvpLayout;
    private LinearLayout rsvpBeforeLayout;
    private LinearLayout rsvpCountLayout;
    private FloatingActionButton fabAddToCalendar;
    private String eventUrl;
    private String phoneNumber;
    private String imageUrl;
    private boolean isWithTickets;
    private boolean containsDiscussion;
    private String nodeName;
    /**
     * Filled by fillUiFromEvent, which appends to the list without clearing it. addEvent turns
     * each entry into one calendar event row.
     */
    private final ArrayList<EventOccurrence> occurrences = new ArrayList<>();
    /**
     * Collects the provider row ids returned by each insert in addEvent. That same list object is
     * then stored in eventsIDs under this event's id.
     */
    private final ArrayList<Long> occurrencesIDs = new ArrayList<>();
    /**
     * Shared by every instance and loaded from preferences once, when the class is initialised. It
     * maps an event id string to the calendar Events row ids inserted for it. Whether a key is
     * present decides the button's remove style and whether addEvent adds or deletes.
     */
    public static HashMap<String, ArrayList<Long>> eventsIDs = S.prefs.getEventsIDs();
    /**
     * The four prompt texts stay empty unless setUpRsvpLogic fills them. An empty text means the
     * matching prompt is never shown.
     */
    private String addToCalendarAlertText = "";
    private String yesOrMaybeAlertText = "";
    private String noAlertText = "";
    private String removeFromCalendarAlertText = "";
    private FFTextView interestedBtn;
    private FFTextView attendingBtn;
    private FFTextView deadlineTextView;
    private FFTextView notInterestedBtn;
    /**
     * Server status string, compared against "yes", "maybe" and "no". sendRsvp replaces it after a
     * successful request.
     */
    private String eventStatus;
    private JSONArray ticketsJSON;
    /**
     * Filled by queryCalendars in provider row order. addEvent writes every occurrence into
     * calIds[0].
     */
    private int[] calIds;
    /**
     * Column order matters: queryCalendars reads the id at index 0 and the account name at index
     * 1.
     */
    private String[] projection;
    private Cursor cursor;
    private boolean hideNumbers;
    private String registrationLink;
    private boolean hasRegistrationLink;
    private View contentContainer;

    /**
     * The int id is sent as a String because preGUI reads it with getStringExtra and passes it on
     * to the fetch. A null context does nothing.
     */
    public static void openEvent(Context context, int event_id) {
        if (context == null) return;

        Intent intent = new Intent(context, EventDetailsActivity.class);
            intent.putExtra(ARG_EVENT_ID, String.valueOf(event_id));

        context.startActivity(intent);
    }

    /**
     * The event travels as a Serializable extra, which preGUI reads back with
     * getSerializableExtra.
     */
    public static void openEvent(Context context, Event event) {
        if (context == null) return;

        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra(ARG_EVENT, event);

        context.startActivity(intent);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is the display name configured for the "events" feature.
        return new ToolbarConfig(Feature.getDisplayNameByName("events"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);

        // ARG_EVENT wins when both extras are present. If neither is present, event and eventID
        // both stay null and GUI fetches with a null id.
        if (getIntent().hasExtra(ARG_EVENT)) {
            this.event = (Event) getIntent().getSerializableExtra(ARG_EVENT);
        } else if (getIntent().hasExtra(ARG_EVENT_ID)) {
            this.eventID = getIntent().getStringExtra(ARG_EVENT_ID);
        }
    }

    private Event event;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // The content stays hidden while a fetch is pending, and fillUiFromEvent makes it visible
        // again.
        contentContainer = findViewById(R.id.layout);

        if (event != null) {
            fillUiFromEvent();
        } else {
            contentContainer.setVisibility(View.GONE);
            // On success the handler's event fills the screen. On failure the base listener's
            // handling runs first and then the activity closes.
            Petition.getEvents(mContext, DomainManager.getActiveDomainId(), this.eventID, -1)
                    .setPetitionListener(new PetitionListener(this) {
                        @Override
                        public void onSuccessful(Object response, boolean isCached) {
                            EventsHandler handler = (EventsHandler) response;
                            event = handler.getEvent();
                            fillUiFromEvent();
                        }

                        @Override
                        public void onFailed() {
                            super.onFailed();
                            finish();
                        }
                    }).run();
        }
    }

    /**
     * Called either directly from GUI or from the fetch callback. It copies the event's fields,
     * parses its JSON strings, binds the views and then applies the RSVP and registration
     * visibility rules.
     */
    private void fillUiFromEvent() {
        contentContainer.setVisibility(View.VISIBLE);
        if (event != null) {
            eventID = String.valueOf(event.getId());
            eventName = event.getTitle();
            attendees = event.getAttendees();
            interested = event.getInterested();
            notInterested = event.getNotInterested();
            eventDescription = event.getDescription();
            rsvpBefore = event.getRsvpDeadline();
            allowRsvp = event.isAllowRsvp();
            showRsvp = event.isShowRsvp();
            eventUrl = event.getUrl();
            phoneNumber = event.getPhoneNumber();
            imageUrl = event.getImage();
            isWithTickets = event.isWithTickets();
            containsDiscussion = event.isContainsDiscussion();
            hasRegistrationLink = event.isRegistrationLink();
            registrationLink = event.getRegistrationLink();
            hideNumbers = event.isHideNumbers();
            eventStatus = event.getStatus();
            // The discussion thread is parsed only when the event has one. optString returns ""
            // when node_name is missing, and a parse failure is only logged, leaving nodeName
            // unchanged.
            if (containsDiscussion) {
                try {
                    JSONObject object = new JSONObject(event.getDiscussionThread());
                    nodeName = object.optString("node_name");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both arrays share one try block. If the occurrences parse fails, the tickets parse
            // is skipped. If only the tickets parse fails, occurrencesJSON is already set.
            try {
                occurrencesJSON = new JSONArray(event.getOccurrences());
                if (event.getTickets() != null)
                    ticketsJSON = new JSONArray(event.getTickets());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        AttachmentsView attachmentsView = findViewById(R.id.attachmentsView);
        FFTextView eventNameField = findViewById(R.id.textField_event_name);
         eventAttendeesField = findViewById(R.id.textView_event_attendees);
         eventInterestedField = findViewById(R.id.textView_event_interested);
         eventNotInterestedField = findViewById(R.id.textView_event_not_interested);
        FFTextView eventDescriptionField = findViewById(R.id.textView_event_description);
         rsvpField = findViewById(R.id.textView_rsvp);
         rsvpBeforeField = findViewById(R.id.textView_rsvp_before);
         FFTextView ticketPrice = findViewById(R.id.textView_tickets_price);
         FFTextView tickets = findViewById(R.id.textView_tickets);
        FFTextView eventUrlField = findViewById(R.id.textView_event_link);
        FFTextView phone = findViewById(R.id.textView_phone);
        CustomImageView imageView = findViewById(R.id.imageView_header);
        fabAddToCalendar = findViewById(R.id.fabAddToCalendar);
         rsvpLayout = findViewById(R.id.layout_rsvp);
         rsvpBeforeLayout = findViewById(R.id.layout_rsvp_before);
        LinearLayout registerButton = findViewById(R.id.register_button);
         rsvpCountLayout = findViewById(R.id.layout_rsvp_count);
        interestedBtn = findViewById(R.id.btn_interested);
        attendingBtn = findViewById(R.id.btn_attending);
        deadlineTextView = findViewById(R.id.textView_deadline);
        notInterestedBtn = findViewById(R.id.btn_not_interested);
        RecyclerView listView = findViewById(R.id.listView_occurences);


        OccurrencesAdapter adapter;
        int size = occurrencesJSON.length();


        // The calendar button is shown for every event. Its add or remove styling is chosen
        // further down.
        fabAddToCalendar.setVisibility(View.VISIBLE);

        // An element whose lookup throws JSONException is logged and skipped, so the list can be
        // shorter than the array.
        for (int i = 0; i < size; i++) {
            try {
                occurrences.add(new EventOccurrence((JSONObject) occurrencesJSON.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OccurrencesAdapter(mContext, occurrences);
        listView.setAdapter(adapter);

        imageView.setImageUrl(imageUrl);
        eventNameField.setText(eventName);
        // Must run after the three count fields above are bound, because it writes into them.
        updateStatusText();
        // Seconds are converted to milliseconds before formatting. For example, 1700000000 becomes
        // 1700000000000 ms and is shown with the "dd MMM, yyyy h:mm a" pattern.
        rsvpBeforeField.setText(getString(R.string.before_v1, S.utils.getFormattedTimeString(Long.parseLong(String.valueOf(rsvpBefore)) * 1000, "dd MMM, yyyy h:mm a")));
        eventUrlField.setText(eventUrl);
        // An empty URL hides the link field.
        if (eventUrl.equals("")) eventUrlField.setVisibility(View.GONE);

        // An empty number hides the field. Otherwise a tap opens the dialer with the number filled
        // in through ACTION_DIAL, which does not place the call.
        if (phoneNumber.equals("")) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setText(phoneNumber);
            phone.setOnClickListener(view -> {
                Uri uri = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            });
        }

        // HtmlUtils returns null for a description that should not be shown, and that case hides
        // the field.
        Spanned description = HtmlUtils.htmlToString(eventDescription);
        if (description == null) eventDescriptionField.setVisibility(View.GONE);
        else {
            eventDescriptionField.setVisibility(View.VISIBLE);
            eventDescriptionField.setText(description);
        }
        // Each ticket adds one line, "- type currency amount", after whatever text the view
        // already holds. Two tickets give two such lines, each ending in a newline.
        if (event.getTickets() != null) {
            int size1 = ticketsJSON.length();

            for (int i = 0; i < size1; i++) {
                try {
                    JSONObject ticketsObject = (JSONObject) ticketsJSON.get(i);
                    ticketPrice.setText(String.format("%s- %s %s %s\n", ticketPrice.getText().toString(),
                            ticketsObject.optString("type"),
                            ticketsObject.optString("payment_currency"),
                            ticketsObject.optString("payment_amount")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Ticket views are hidden for events without tickets, even when ticket data was parsed.
        if (!isWithTickets) {
            tickets.setVisibility(View.GONE);
            ticketPrice.setVisibility(View.GONE);
        }


        fabAddToCalendar.setOnClickListener(this);
        // At most one button is selected, matching the current status. Any other status leaves all
        // three unselected.
        attendingBtn.setSelected(eventStatus.equals("yes"));
        interestedBtn.setSelected(eventStatus.equals("maybe"));
        notInterestedBtn.setSelected(eventStatus.equals("no"));
        // Rows already recorded for this event switch the button to its remove style.
        if (eventsIDs.containsKey(eventID))
            showRemoveCalendar();

        // Must run before the registration block below, because that block overrides some of the
        // visibility it sets.
        setUpRsvpLogic();

        // A registration link replaces the RSVP flow. The deadline and RSVP layouts are hidden,
        // and the register button opens WebViewActivity with TITLE and LINK extras.
        if (hasRegistrationLink) {
            deadlineTextView.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
            rsvpLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);
            registerButton.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("TITLE", getString(R.string.register));
                intent.putExtra("LINK", registrationLink);
                startActivity(intent);
            });
        } else {
            // Hiding numbers removes the counts, the deadline row and the register button. The
            // RSVP buttons stay visible.
            if (hideNumbers) {
                registerButton.setVisibility(View.GONE);
                rsvpBeforeLayout.setVisibility(View.GONE);
                rsvpCountLayout.setVisibility(View.GONE);
            }
        }

        // Passing this as the DownloadingInterface routes attachment downloads to showLoader and
        // hideLoader.
        attachmentsView.setAttachments(this, event.getAttachments(), false, this);

        // Tapping the header image opens it in the zoom screen, titled with the events feature
        // name.
        imageView.setOnClickListener(view -> ImageZoomInOutActivity.openImage(mContext, Feature.getDisplayNameByName("events"), imageUrl));
    }

    @Override
    public void onPause() {
        // Writes the shared map back on every pause, so calendar rows recorded by addEvent survive
        // a restart.
        super.onPause();
        if (eventsIDs != null) {
            S.prefs.setEventsIDs(eventsIDs);
        }
    }

    /**
     * Chooses among four combinations of allowRsvp and showRsvp. Neither flag hides all RSVP UI
     * and sets only the add and remove prompts. Show without allow keeps the UI for display, with
     * no button listeners and no prompts, and shows the deadline label once the deadline has
     * passed. Allow without show hides the RSVP UI but sets the add and remove prompts. Both flags
     * set all four prompts and make the buttons clickable only while the deadline is in the
     * future.
     */
    private void setUpRsvpLogic(){
        if (!allowRsvp && !showRsvp) {
            rsvpField.setVisibility(View.GONE);
            rsvpBeforeField.setVisibility(View.GONE);
            deadlineTextView.setVisibility(View.GONE);
            rsvpLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);

            addToCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_add);
            removeFromCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_remove);
        } else if (!allowRsvp) {
            // Example: rsvpBefore 1700000000 is compared as 1700000000000 ms. Any current time
            // after that shows the deadline label.
            if (rsvpBefore * 1000 < System.currentTimeMillis()) {
                deadlineTextView.setVisibility(View.VISIBLE);
            }
        } else if (!showRsvp) {
            addToCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_add);
            removeFromCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_remove);
            rsvpField.setVisibility(View.GONE);
            rsvpBeforeField.setVisibility(View.GONE);
            rsvpLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);
        } else {
            // After the deadline the buttons get no listeners, so taps on them do nothing.
            if (rsvpBefore * 1000 > System.currentTimeMillis()) {
                attendingBtn.setOnClickListener(this);
                interestedBtn.setOnClickListener(this);
                notInterestedBtn.setOnClickListener(this);
            }
            yesOrMaybeAlertText = getResources().getString(R.string.entity__ask_calendar_add);
            noAlertText = getResources().getString(R.string.entity__ask_calendar_remove);
            addToCalendarAlertText = getResources().getString(R.string.entity__ask_for_attend);
            removeFromCalendarAlertText = getResources().getString(R.string.entity__ask_stop_attending);
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_event_details;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fabAddToCalendar) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS);
            } else {
                addEvent(false);
            }
        } else if (id == R.id.btn_interested) {
            if (!interestedBtn.isSelected())
                sendRsvp("maybe", false);
        } else if (id == R.id.btn_attending) {
            if (!attendingBtn.isSelected()) {
                // For ticketed events, attending goes through ReserveTicketsActivity with the raw
                // tickets JSON. No RSVP request is sent here; onActivityResult applies the
                // outcome.
                if (isWithTickets) {
                    Intent intent = new Intent(this, ReserveTicketsActivity.class);
                    intent.putExtra("event_id", eventID);
                    intent.putExtra("title", eventName);
                    intent.putExtra("tickets", ticketsJSON.toString());
                    startActivityForResult(intent, REQUEST_CODE_RESERVE_TICKET);
                } else {
                    sendRsvp("yes", false);
                }
            }
        } else if (id == R.id.btn_not_interested) {
            if (!notInterestedBtn.isSelected())
                sendRsvp("no", false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request code continues the flow that asked for the permission. The write results
        // are not checked here, so addEvent runs even after a denial and relies on its own
        // permission checks. The read flow resumes only when the permission was granted.
        switch (requestCode) {
            case REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS:
                addEvent(false);
                break;
            case REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS_FROM_ALERT:
                addEvent(true);
                break;
            case REQUEST_CODE_ASK_READ_CALENDAR_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    addEvent(true);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    /**
     * Toggles the calendar state. permissionFromAlert is true when the flow started from a
     * calendar prompt, which suppresses the RSVP prompt so the two prompts do not ask each other
     * in turn.
     */
    private void addEvent(boolean permissionFromAlert) {
        if (eventsIDs.containsKey(eventID)) {
            // The stop-attending prompt appears only for a "yes" status. The dialog does not
            // block, so the deletion below runs whatever the user answers.
            if (removeFromCalendarAlertText.length() > 0 && eventStatus.equals("yes") && !permissionFromAlert) {
                showRsvpAlert(removeFromCalendarAlertText, "no");
            }

            deleteEvent(eventID);
        } else {
            // The attend prompt appears only while the deadline is still ahead and the status is
            // not already "yes". As with removal, the inserts below go ahead without waiting for
            // the answer.
            if (addToCalendarAlertText.length() > 0 && !eventStatus.equals("yes") && !permissionFromAlert && rsvpBefore * 1000 > System.currentTimeMillis()) {
                showRsvpAlert(addToCalendarAlertText, "yes");
            }

            // Must be set before queryCalendars, which passes it to the query.
            projection = new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME};

            // When READ_CALENDAR is missing, the request is asynchronous and the insert resumes
            // from onRequestPermissionsResult once it is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, REQUEST_CODE_ASK_READ_CALENDAR_PERMISSIONS);
                return;
            } else {
                queryCalendars();
            }


            cursor = null;
            ContentResolver cr = mContext.getContentResolver();

            try {
                // Each occurrence becomes one calendar row with a daily recurrence, so an
                // occurrence spanning several days shows once on each day.
                for (int i = 0; i < occurrences.size(); i++) {
                    ContentValues values = new ContentValues();

                    long startTime = occurrences.get(i).getStartTime();
                    long endTime = occurrences.get(i).getEndTime();
                    long eventDur = endTime - startTime;
                    long eventEnd;
                    // Occurrence times are epoch seconds, so 86400 is one day. A 26-hour span
                    // (93600 s) gives days = 1, a daily rule with COUNT=2, and a duration of
                    // PT2H. A span under an hour keeps its minutes, as PT0H30M.
                    int days = (int) (eventDur / 86400);
                    // A location string that is not a JSON object throws, and the catch shows the
                    // error toast. In that case this event is not recorded in eventsIDs.
                    JSONObject obj = new JSONObject(occurrences.get(i).getLocation());
                    String eventLocation = obj.optString("location_name");
                    // one daily occurrence per spanned day, each lasting the leftover hours
                    String rRule = "FREQ=DAILY;COUNT=" + (days + 1);
                    // Leftover minutes are kept, so a 90-minute span becomes PT1H30M. The remainder
                    // is taken after the whole days are removed, so it is always under one day.
                    long rest = eventDur - days * 86400L;
                    String duration = "PT" + rest / 3600 + "H" + (rest % 3600 >= 60 ? rest % 3600 / 60 + "M" : "");

                    // Calendar times are in milliseconds, while occurrence times are in seconds.
                    values.put(CalendarContract.Events.DTSTART, startTime * 1000);
                    values.put(CalendarContract.Events.DURATION, duration);
                    values.put(CalendarContract.Events.RRULE, rRule);
                    // The occurrence title is used unless it is null, empty or the literal text
                    // "null". Otherwise the event name is used.
                    if (occurrences.get(i).getTitle() != null && !occurrences.get(i).getTitle().equals("") && !occurrences.get(i).getTitle().equals("null"))
                        values.put(CalendarContract.Events.TITLE, occurrences.get(i).getTitle());
                    else
                        values.put(CalendarContract.Events.TITLE, eventName);
                    values.put(CalendarContract.Events.DESCRIPTION, eventDescription);
                    // Every row goes into the first calendar the provider returned.
                    values.put(CalendarContract.Events.CALENDAR_ID, calIds[0]);
                    values.put(CalendarContract.Events.EVENT_LOCATION, eventLocation);
                    // Uses the device's default zone id, such as "Europe/Paris".
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

                    // Without WRITE_CALENDAR the method returns here with no toast, and this event
                    // is not recorded.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

                    // get the event ID that is the last element in the Uri
                    if (uri != null && uri.getLastPathSegment() != null)
                        eventEnd = Long.parseLong(uri.getLastPathSegment());
                    else
                        eventEnd = 0;
                    // A missing row id is recorded as 0.
                    occurrencesIDs.add(eventEnd);
                }

                Toast.makeText(mContext, getResources().getString(R.string.event_added_successfully), Toast.LENGTH_SHORT).show();
                // Records the rows and restyles the button. The map reaches preferences on the
                // next pause.
                eventsIDs.put(eventID, occurrencesIDs);
                showRemoveCalendar();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A "yes" answer sends the RSVP with addCalendar set, which stops sendRsvp from prompting
     * about the calendar again. A "no" answer does nothing.
     */
    private void showRsvpAlert(String text, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(text)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> sendRsvp(status, true))
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    /**
     * The status is an action word here: "add" asks for permission if needed and then inserts, and
     * "remove" deletes the recorded rows.
     */
    private void showCalendarAlert(String text, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(text)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                    if (status.equals("add")) {
                        addEventToCalendar();
                    } else if (status.equals("remove")) {
                        deleteEvent(eventID);
                    }
                })
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    /**
     * Uses its own request code, so that after the permission is granted addEvent runs with
     * permissionFromAlert set and skips the RSVP prompt.
     */
    private void addEventToCalendar() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS_FROM_ALERT);
        } else {
            addEvent(true);
        }
    }

    private void showRemoveCalendar() {
        // Tooltips need API 26, so older devices get only the colour change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fabAddToCalendar.setTooltipText(getResources().getString(R.string.remove_from_calendar));
        }

        // The error-container colours mark the remove state, and showAddToCalendar restores the
        // primary-container colours.
        fabAddToCalendar.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(fabAddToCalendar, R.attr.colorErrorContainer)));
        fabAddToCalendar.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(fabAddToCalendar, R.attr.colorOnErrorContainer)));
    }

    private void showAddToCalendar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fabAddToCalendar.setTooltipText(getResources().getString(R.string.add_to_calendar));
        }

        fabAddToCalendar.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(fabAddToCalendar, R.attr.colorPrimaryContainer)));
        fabAddToCalendar.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(fabAddToCalendar, R.attr.colorOnPrimaryContainer)));
    }

    /**
     * Deletes each recorded row by appending its id to the Events URI. It then drops the key and
     * saves the map at once, so a removal is persisted without waiting for onPause. An id with no
     * record is a no-op.
     */
    private void deleteEvent(String eventID) {
        if (eventsIDs.containsKey(eventID)) {
            ArrayList<Long> events = eventsIDs.get(eventID);
            if (events != null) {
                for (int i = 0; i < events.size(); i++) {
                    Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, events.get(i));
                    getContentResolver().delete(deleteUri, null, null);
                }
            }
            Toast.makeText(mContext, getResources().getString(R.string.event_removed_successfully), Toast.LENGTH_LONG).show();
            eventsIDs.remove(eventID);
            S.prefs.setEventsIDs(eventsIDs);
            showAddToCalendar();
        }
    }

    /**
     * Reads every calendar row, keeping provider order in calIds. When the query returns no rows,
     * calIds keeps its previous value.
     */
    private void queryCalendars() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            cursor = mContext.getContentResolver().
                    query(CalendarContract.Calendars.CONTENT_URI,
                            projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                String[] calNames = new String[cursor.getCount()];
                calIds = new int[cursor.getCount()];
                for (int i = 0; i < calNames.length; i++) {
                    calIds[i] = cursor.getInt(0);
                    calNames[i] = cursor.getString(1);
                    cursor.moveToNext();
                }
            }
        }
    }

    /**
     * Sends the status with capacity "-1". On success it takes the new counts from the response's
     * "data" object and selects the matching button, treating any status other than "maybe" or
     * "no" as attending. It then broadcasts the result locally, updates the counts and may offer a
     * calendar change.
     */
    private void sendRsvp(final String status, final boolean addCalendar) {
        String capacity = "-1";
        Petition.eventRsvp(mContext, DomainManager.getActiveDomainId(), eventID, status, capacity).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object response, boolean isCached) {
                MockBaseHandler handler = (MockBaseHandler) response;
                try {
                    Event e = new Event(handler.response.getJSONObject("data"));

                    attendees = e.getAttendees();
                    interested = e.getInterested();
                    notInterested = e.getNotInterested();

                    if (status.equalsIgnoreCase("maybe")) {
                        interestedBtn.setSelected(true);
                        notInterestedBtn.setSelected(false);
                        attendingBtn.setSelected(false);
                    } else if (status.equalsIgnoreCase("no")) {
                        notInterestedBtn.setSelected(true);
                        interestedBtn.setSelected(false);
                        attendingBtn.setSelected(false);
                    } else {
                        attendingBtn.setSelected(true);
                        interestedBtn.setSelected(false);
                        notInterestedBtn.setSelected(false);
                    }

                    Intent intent = new Intent("mobi.ixtevan.foochat.action.ACTION_RSVP");
                    intent.putExtra("status", status);
                    intent.putExtra("event_id", eventID);
                    intent.putExtra("result_attendees", attendees);
                    intent.putExtra("result_interested", interested);
                    intent.putExtra("result_not_interested", notInterested);
                    // The broadcast carries the status, the event id and all three counts.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    updateStatusText();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After "yes" or "maybe" with no rows recorded, it offers to add the event. After
                // "no" with rows recorded, it offers to remove them. addCalendar set by the RSVP
                // prompt suppresses both.
                if ((status.equals("yes") || status.equals("maybe")) && yesOrMaybeAlertText.length() > 0 && !addCalendar && !eventsIDs.containsKey(eventID)) {
                    showCalendarAlert(yesOrMaybeAlertText, "add");
                } else if (status.equals("no") && noAlertText.length() > 0 && eventsIDs.containsKey(eventID) && !addCalendar) {
                    if (eventsIDs.containsKey(eventID))
                        showCalendarAlert(noAlertText, "remove");
                }
                // The status is updated even when parsing the response failed.
                eventStatus = status;
            }
        }).run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RESERVE_TICKET) {
            if (resultCode == RESULT_OK) {
                attendees = data.getIntExtra("result_attendees", 0);
                interested = data.getIntExtra("result_interested", 0);
                notInterested = data.getIntExtra("result_not_interested", 0);
                attendingBtn.setSelected(true);
                interestedBtn.setSelected(false);
                notInterestedBtn.setSelected(false);
                updateStatusText();
            }
        }
    }

    /**
     * Fills the three count labels from the count fields. These fields are updated by the event
     * data, by an RSVP response and by a ticket reservation result.
     */
    private void updateStatusText() {
        eventAttendeesField.setText(getString(R.string.v1_attending, String.valueOf(attendees)));
        eventInterestedField.setText(getString(R.string.v1_maybe, String.valueOf(interested)));
        eventNotInterestedField.setText(getString(R.string.v1_not_interested, String.valueOf(notInterested)));
    }

    @Override
    public void downloading() {
        showLoader();
    }

    @Override
    public void doneDownloading() {
        hideLoader();
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> list, int requestCode) {
        Toast.makeText(mContext, getString(R.string.permission__to_save_files, AppConfig.appName), Toast.LENGTH_LONG).show();
    }

    /**
     * Distinct codes let onRequestPermissionsResult resume the right flow. 106 marks a request
     * that came from a calendar prompt.
     */
    private static final int REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS = 105;
    private static final int REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS_FROM_ALERT = 106;
    private static final int REQUEST_CODE_ASK_READ_CALENDAR_PERMISSIONS = 107;
    private static final int REQUEST_CODE_RESERVE_TICKET = 108;
}
