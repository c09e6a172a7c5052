/*
 * Lets the user pick one ticket type for an event and RSVP with it. preGUI reads the event id,
 * title and a JSON array of tickets from the intent. GUI parses that array into EventTicket
 * objects for the list and tracks a single selection in reservedTicketId. Confirm sends a "yes"
 * RSVP with the chosen ticket id; on success the updated attendance counts from the response are
 * broadcast locally and returned to the caller as the activity result before the screen closes.
 * Cancel just finishes.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.TicketsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventTicket;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveTicketsActivity extends RayBaseActivity implements View.OnClickListener {

    private String tickets;
    private ArrayList<EventTicket> ticketsArrayList = new ArrayList<>();
    private TicketsAdapter ticketsAdapter;

    private String eventID, eventName;
    /**
     * Held so the anonymous PetitionListener can be given this activity without a qualified this.
     */
    private ReserveTicketsActivity activity = this;

    /**
     * Id of the chosen ticket; -1 means none is chosen yet, and confirm does nothing until a row
     * is tapped.
     */
    private int reservedTicketId = -1;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        eventID = getIntent().getStringExtra("event_id");
        eventName = getIntent().getStringExtra("title");
        // JSON array text of the tickets, parsed into ticketsArrayList in GUI.
        tickets = getIntent().getStringExtra("tickets");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        ListView listView = findViewById(R.id.listView_tickets);
        FFButton continueButton = findViewById(R.id.btn_confirm);
        FFButton cancelButton = findViewById(R.id.button_x);
        FFTextView titleTextView = findViewById(R.id.textView_title);
        titleTextView.setText(eventName);
        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Single selection: every ticket is cleared before the tapped one is marked, then
        // notifyDataSetChanged redraws the rows. Tapping row 2 after row 0 leaves only row 2
        // selected and stores its id.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            for (EventTicket ticket : ticketsArrayList) {
                ticket.setSelected(false);
            }
            ticketsArrayList.get(position).setSelected(true);
            reservedTicketId = ticketsArrayList.get(position).getId();
            ticketsAdapter.notifyDataSetChanged();
        });

        // If parsing fails, the stack trace is printed and no adapter is set, so the list stays
        // empty and ticketsAdapter stays null.
        try {
            JSONArray jsonArray = new JSONArray(tickets);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is cast to org.json's JSONObject for the EventTicket
                // constructor.
                ticketsArrayList.add(new EventTicket((JSONObject) jsonArray.get(i)));
            }
            ticketsAdapter = new TicketsAdapter(mContext, ticketsArrayList);
            listView.setAdapter(ticketsAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.reserve_tickets), RayToolbar.Type.SUB, false);

    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_reserve_tickets;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_confirm) {
            if (reservedTicketId > -1) {
                // The ticket id is sent as a string, so 42 becomes "42"; "yes" is the RSVP status,
                // also sent in the broadcast below.
                Petition.eventRsvp(mContext, DomainManager.getActiveDomainId(), eventID, "yes", "" + reservedTicketId)
                        .setPetitionListener(new PetitionListener(activity) {
                            @Override
                            public void onSuccessful(Object object, boolean isCached) {
                                MockBaseHandler mockBaseHandler = ((MockBaseHandler) object);
                                try {

                                    // The updated event is read from the "data" object of the
                                    // response, and its three counts feed both the broadcast and
                                    // the result.
                                    Event event = new Event(mockBaseHandler.response.getJSONObject("data"));

                                    Intent intent = new Intent("mobi.ixtevan.foochat.action.ACTION_RSVP");
                                    intent.putExtra("status", "yes");

                                    intent.putExtra("event_id", eventID);
                                    intent.putExtra("result_attendees", event.getAttendees());
                                    intent.putExtra("result_interested", event.getInterested());
                                    intent.putExtra("result_not_interested", event.getNotInterested());
                                    // A local broadcast stays within this app's process, so
                                    // listeners there showing this event_id can update their
                                    // counts.
                                    LocalBroadcastManager.getInstance(ReserveTicketsActivity.this.mContext).sendBroadcast(intent);

                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("result_attendees", event.getAttendees());
                                    resultIntent.putExtra("result_interested", event.getInterested());
                                    resultIntent.putExtra("result_not_interested", event.getNotInterested());
                                    // RESULT_OK carries the same counts, so the caller can refresh
                                    // without reloading the event.
                                    ReserveTicketsActivity.this.setResult(RESULT_OK, resultIntent);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs even when parsing fails; in that case no result is set here
                                // and the screen closes without one.
                                ReserveTicketsActivity.this.finish();
                            }
                        }).run();
            }
        } else if (viewId == R.id.button_x) {
            // Cancel closes the screen without sending any RSVP.
            finish();
        }
    }
}
