/*
 * Lists event occurrences grouped by day. Binding decides from the previous row whether to show a
 * date header, formats the start and end times in the device locale, turns the stored location
 * into text through EventLocationText, and dims archived lists. A tap finds the owning event among
 * S.prefs.getMyEvents and opens it through EventDetailsActivity.openEvent. The list must be in
 * start-time order for the headers to group days correctly.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The user's events, one row per day of each occurrence (start/end already in milliseconds), with
 * a date header where a new day starts; tapping a row opens its event (archived ones too).
 */
public class MyEventsAdapter extends RecyclerView.Adapter<MyEventsAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<EventOccurrence> occurrences;
    /**
     * Archived lists draw every row at 70% opacity; taps still work.
     */
    private final boolean isArchived;

    public MyEventsAdapter(Context context, ArrayList<EventOccurrence> occurrences, boolean isArchived) {
        this.mContext = context;
        this.occurrences = occurrences;
        this.isArchived = isArchived;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventOccurrence occurrence = occurrences.get(position);
        Date start = new Date(occurrence.getStartTime());
        Date end = new Date(occurrence.getEndTime());

        // A header goes on the first row, on rows flagged isNewDate, and wherever the calendar day
        // differs from the previous row's. Position 0 is checked first, so position - 1 is never
        // -1. For example, a previous start at 23:30 and this start at 00:15 the next day gives a
        // header.
        boolean newDay = position == 0 || occurrence.isNewDate()
                || !sameDay(occurrences.get(position - 1).getStartTime(), occurrence.getStartTime());
        holder.dateHeader.setVisibility(newDay ? View.VISIBLE : View.GONE);
        // Formatted in the device locale as the weekday name, a two-digit day, the short month and
        // the four-digit year.
        holder.dateHeader.setText(new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault()).format(start));

        holder.titleTextView.setText(occurrence.getTitle());
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
        // Start and end each show as "h:mm a", joined by " - "; an end on a later day still shows
        // only its time.
        holder.timeTextView.setText(String.format("%s - %s", time.format(start), time.format(end)));
        String location = EventLocationText.of(occurrence.getLocation());
        holder.locationTextView.setText(location);
        holder.locationTextView.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
        holder.imageView.setImageUrl(occurrence.getUrl(), R.drawable.place_holder);
        holder.itemView.setAlpha(isArchived ? 0.7f : 1f);

        holder.itemView.setOnClickListener(v -> {
            // The lookup runs at tap time, so it uses whatever events are stored then; if none
            // matches, the tap does nothing.
            Event event = findEvent(occurrence);
            if (event != null) {
                EventDetailsActivity.openEvent(mContext, event);
            }
        });
    }

    /**
     * Compares yyyyMMdd strings in the device time zone, so two times count as one day only when
     * they share the local calendar date.
     */
    private static boolean sameDay(long first, long second) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return day.format(new Date(first)).equals(day.format(new Date(second)));
    }

    /**
     * The stored event this occurrence belongs to.
     */
    private static Event findEvent(EventOccurrence occurrence) {
        ArrayList<Event> events = S.prefs.getMyEvents();
        if (events == null) {
            return null;
        }
        // Searches every occurrence of every stored event in turn; the first event holding an
        // occurrence with the same id wins, and events without occurrences are skipped.
        for (Event event : events) {
            ArrayList<EventOccurrence> eventOccurrences = event.getOccurrencesArrayList();
            if (eventOccurrences == null) {
                continue;
            }
            for (EventOccurrence eventOccurrence : eventOccurrences) {
                if (eventOccurrence.getId() == occurrence.getId()) {
                    return event;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return occurrences == null ? 0 : occurrences.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateHeader;
        private final CustomImageView imageView;
        private final TextView titleTextView;
        private final TextView timeTextView;
        private final TextView locationTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateHeader = itemView.findViewById(R.id.textView_date_header);
            imageView = itemView.findViewById(R.id.imageView_event);
            titleTextView = itemView.findViewById(R.id.textView_event_title);
            timeTextView = itemView.findViewById(R.id.textView_event_time);
            locationTextView = itemView.findViewById(R.id.textView_event_location);
        }
    }
}
