/*
 * Binds a list of event occurrences to RecyclerView rows, one row per occurrence showing its day,
 * its start-to-end time range and its place. onCreateViewHolder inflates the row layout and the
 * ViewHolder looks up its three text views once. onBindViewHolder then fills them from the
 * occurrence at the given position. The list is kept by reference, so changes to it must be
 * followed by the usual adapter notify calls.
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
import mobi.ixtevan.raylibrary.object.EventOccurrence;

/**
 * The dates of an event (start and end in epoch seconds) with their place.
 */
public class OccurrencesAdapter extends RecyclerView.Adapter<OccurrencesAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<EventOccurrence> occurrences;

    public OccurrencesAdapter(Context context, ArrayList<EventOccurrence> occurrences) {
        this.mContext = context;
        this.occurrences = occurrences;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_occurrence, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventOccurrence occurrence = occurrences.get(position);
        // Occurrence times are in epoch seconds while Date takes milliseconds. The 1000L literal
        // keeps the product in long arithmetic even if the seconds come as an int, e.g. 1700000000
        // becomes 1700000000000 ms.
        Date start = new Date(occurrence.getStartTime() * 1000L);
        Date end = new Date(occurrence.getEndTime() * 1000L);
        // Both formats use the device locale, so day and month names and the AM/PM marker follow
        // the user's language. Only the start's date is printed, and the time range uses one
        // format for both ends, e.g. "9:00 AM - 5:30 PM".
        holder.dateTextView.setText(new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(start));
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
        holder.timeTextView.setText(String.format("%s - %s", time.format(start), time.format(end)));
        // When the location text is empty or null the view is set to GONE, taking no space.
        // Because holders are recycled, the visibility is set on every bind, so a row that was
        // hidden shows again for an occurrence that has a place.
        String location = EventLocationText.of(occurrence.getLocation());
        holder.locationTextView.setText(location);
        holder.locationTextView.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return occurrences == null ? 0 : occurrences.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateTextView;
        private final TextView timeTextView;
        private final TextView locationTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.textView_occurrence_date);
            timeTextView = itemView.findViewById(R.id.textView_occurrence_time);
            locationTextView = itemView.findViewById(R.id.textView_occurrence_location);
        }
    }
}
