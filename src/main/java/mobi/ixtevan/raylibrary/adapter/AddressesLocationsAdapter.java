/*
 * Shows building locations as a single-choice list. The adapter keeps the chosen index itself
 * rather than a flag on each item. A tap moves that index and redraws the old and new rows, and
 * the caller reads the result with getSelectedPosition when it is done.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.AddressLocation;

/**
 * The building locations to pick one from; the picked position is read back with
 * getSelectedPosition.
 */
public class AddressesLocationsAdapter extends RecyclerView.Adapter<AddressesLocationsAdapter.ViewHolder> {

    private final ArrayList<AddressLocation> locations;
    /**
     * Index into locations of the checked row, starting at the value the caller passed; if it
     * matches no position, no row is checked.
     */
    private int selectedPosition;

    public AddressesLocationsAdapter(int selectedPosition, ArrayList<AddressLocation> locations) {
        this.selectedPosition = selectedPosition;
        this.locations = locations;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressLocation location = locations.get(position);
        holder.nameTextView.setText(location.getAddressName());
        holder.detailsTextView.setText(details(location));
        // The checked state comes only from selectedPosition, so a recycled view never keeps an
        // old check.
        holder.selectedButton.setChecked(position == selectedPosition);
        View.OnClickListener select = v -> {
            int previous = selectedPosition;
            // Only the old and new rows are redrawn; tapping the row that is already checked
            // redraws that one row twice and changes nothing.
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
        };
        holder.itemView.setOnClickListener(select);
        holder.selectedButton.setOnClickListener(select);
    }

    /**
     * Joins the non-empty parts with commas in the order building, street, region, city, country,
     * skipping null and empty ones; building "12", an empty street, city "Springfield" and the
     * rest null gives "12, Springfield".
     */
    private static String details(AddressLocation location) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{location.getBuilding(), location.getStreet(), location.getRegion(),
                location.getCity(), location.getCountry()}) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return locations == null ? 0 : locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton selectedButton;
        private final TextView nameTextView;
        private final TextView detailsTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedButton = itemView.findViewById(R.id.radioButton_location_selected);
            nameTextView = itemView.findViewById(R.id.textView_location_name);
            detailsTextView = itemView.findViewById(R.id.textView_location_details);
        }
    }
}
