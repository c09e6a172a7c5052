/*
 * Shows a list of events passed in the "events" argument. It hides the shared layout's subtitle
 * and shows an empty label when no event is found. postGUI filters the argument down to Event
 * objects and gives the list to EventsAdapter. Each row shows an image, the title, an optional
 * location and the first occurrence's start time, and a tap calls EventDetailsActivity.openEvent.
 * The fragment returns no toolbar configuration.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

/**
 * One tab of the events screen: the events of one category, passed as the "events" argument. A
 * row opens the event's details.
 */
public class EventsFragment extends RayBaseFragment {

    /**
     * Shared by reference with the adapter, and filled before the adapter is created.
     */
    private final ArrayList<Event> events = new ArrayList<>();
    private RecyclerView eventsRecyclerView;
    private FFTextView labelTextView;

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_category_items;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        eventsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_items);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        // The layout is shared with other category tabs, and this tab has no subtitle.
        findViewById(R.id.textView_subtitle).setVisibility(View.GONE);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        // Cleared so that a repeated postGUI does not duplicate rows.
        events.clear();
        Serializable items = getArguments() != null ? getArguments().getSerializable("events") : null;
        // A missing argument, or a value that is not an ArrayList, leaves the list empty. Items
        // that are not Event objects are dropped.
        if (items instanceof ArrayList) {
            for (Object item : (ArrayList<?>) items) {
                if (item instanceof Event)
                    events.add((Event) item);
            }
        }
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        eventsRecyclerView.setAdapter(new EventsAdapter(requireContext(), events));
        labelTextView.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        labelTextView.setText(R.string.no_items_available);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Shown inside the events screen's pager, which owns the toolbar.
        return null;
    }

    static class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<Event> events;

        EventsAdapter(Context context, ArrayList<Event> events) {
            this.context = context;
            this.events = events;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Event event = events.get(position);
            // The thumbnail is used when it is non-empty; otherwise the full image is used, even
            // if that is empty too.
            String image = !TextUtils.isEmpty(event.getThumbnail()) ? event.getThumbnail() : event.getImage();
            holder.imageView.setImageUrl(image);
            holder.titleTextView.setText(event.getTitle());
            holder.locationTextView.setText(event.getLocationName());
            // Hidden for a null or empty location, so no blank line is left in the row.
            holder.locationTextView.setVisibility(TextUtils.isEmpty(event.getLocationName()) ? View.GONE : View.VISIBLE);

            // The first occurrence gives the date; occurrence times are epoch seconds.
            ArrayList<EventOccurrence> occurrences = event.getOccurrencesArrayList();
            // Visibility is set in both branches, so a recycled row never keeps the date of the
            // event it showed before.
            if (occurrences != null && !occurrences.isEmpty()) {
                holder.dateTextView.setVisibility(View.VISIBLE);
                // The seconds are multiplied by the long literal 1000L, so the milliseconds are
                // computed as a long. The pattern prints the day, short month and year, then
                // 12-hour time with AM/PM.
                holder.dateTextView.setText(S.utils.getFormattedTimeString(occurrences.get(0).getStartTime() * 1000L,
                        "dd MMM, yyyy h:mm a"));
            } else {
                holder.dateTextView.setVisibility(View.GONE);
            }
            // The event is captured on each bind, so a recycled row opens the event it currently
            // shows.
            holder.itemView.setOnClickListener(v -> EventDetailsActivity.openEvent(context, event));
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        /**
         * Finds the four row views once per holder.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final CustomImageView imageView;
            final FFTextView titleTextView;
            final FFTextView dateTextView;
            final FFTextView locationTextView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView_event);
                titleTextView = itemView.findViewById(R.id.textView_title);
                dateTextView = itemView.findViewById(R.id.textView_date);
                locationTextView = itemView.findViewById(R.id.textView_location);
            }
        }
    }
}
