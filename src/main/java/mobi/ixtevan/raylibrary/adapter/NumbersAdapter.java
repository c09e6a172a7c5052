/*
 * Shows a searchable phone directory in which each row has a name, number and icon, and tapping a
 * row opens the dialer with the number filled in unless the entry hides the dialer. numbersList
 * holds the full list and mDisplayedValues holds what is shown. getFilter builds a subset in
 * performFiltering, off the UI thread, and publishResults swaps it into mDisplayedValues and
 * redraws. Both lists start as the same reference, so before any filtering the full list is what
 * is shown.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.Number;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private ArrayList<Number> numbersList;
    private ArrayList<Number> mDisplayedValues;

    public NumbersAdapter(Context mContext, ArrayList<Number> numbersList) {
        this.mContext = mContext;
        this.numbersList = numbersList;
        // The same list object is shown until a filter result replaces it.
        this.mDisplayedValues = numbersList;
    }

    @NonNull
    @Override
    public NumbersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Number numberObj = mDisplayedValues.get(position);

        if (numberObj != null) {
            holder.nameTextView.setText(numberObj.getName());
            // When the dialer is hidden any earlier click listener is cleared here.
            if (numberObj.hideDialer()) {
                holder.dialerIcon.setVisibility(View.GONE);
                holder.numberLayout.setOnClickListener(null);
            } else {
                holder.dialerIcon.setVisibility(View.VISIBLE);
                holder.numberLayout.setOnClickListener(v -> {
                    // ACTION_DIAL opens the dialer with the tel: number prefilled but does not
                    // place the call.
                    Uri number = Uri.parse("tel:" + numberObj.getNumber());
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    mContext.startActivity(callIntent);
                });
            }
            // The phone directory icon is used as the fallback when the entry's icon is not shown.
            holder.domainIconImage.setImageUrl(numberObj.getIcon(), R.drawable.icon_phone_directory_inside);
            holder.numberTextView.setText(numberObj.getNumber());
            holder.numberTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDisplayedValues.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; its results are stored on the adapter, not in the
        // filter.
        return new Filter() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mDisplayedValues = (ArrayList<Number>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Number> FilteredArrList = new ArrayList<>();

                if (numbersList == null) {
                    numbersList = new ArrayList<>(mDisplayedValues); // saves the original data
                }

                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = numbersList.size();
                    results.values = numbersList;
                } else {
                    // Matching is a case-insensitive substring test on the name, so "pol" matches
                    // "Police".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < numbersList.size(); i++) {
                        String data = numbersList.get(i).getName();
                        if (data.toLowerCase().contains(constraint.toString())) {
                            FilteredArrList.add(numbersList.get(i));
                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one item layout.
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout numberLayout;
        RoundedImageView domainIconImage;
        FFTextView nameTextView, numberTextView;
        ImageView dialerIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.numberLayout = itemView.findViewById(R.id.layout_number);
            this.domainIconImage = itemView.findViewById(R.id.img_domain_icon);
            this.dialerIcon = itemView.findViewById(R.id.dialer_icon);
            this.nameTextView = itemView.findViewById(R.id.lbl_name);
            this.numberTextView = itemView.findViewById(R.id.lbl_number);
        }
    }
}
