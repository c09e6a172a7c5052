/*
 * Shows one category's deals from the fragment arguments in a RecyclerView, with a "no items
 * available" label when there are none. postGUI rebuilds the list from the "deals" argument and
 * attaches DealsAdapter. The adapter binds an image, title, merchant and formatted end date per
 * row, and starts DealDetailsActivity with the tapped deal.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Context;
import android.content.Intent;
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
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

/**
 * One tab of the deals screen: the deals of one category, passed as the "deals" argument. A row
 * opens the deal's details.
 */
public class DealsFragment extends RayBaseFragment {

    /**
     * Filled in postGUI and handed to DealsAdapter, which keeps this same list object.
     */
    private final ArrayList<Deal> deals = new ArrayList<>();
    private RecyclerView dealsRecyclerView;
    private FFTextView labelTextView;

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_category_items;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        dealsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_items);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        // The shared category-items layout's subtitle is hidden for deals.
        findViewById(R.id.textView_subtitle).setVisibility(View.GONE);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        // Cleared first so that running postGUI again does not duplicate rows.
        deals.clear();
        // The category items are typed as the common base, so only deals are kept.
        Serializable items = getArguments() != null ? getArguments().getSerializable("deals") : null;
        // A missing bundle, a missing key or a value of another type leaves the list empty, which
        // shows the label.
        if (items instanceof ArrayList) {
            for (Object item : (ArrayList<?>) items) {
                if (item instanceof Deal)
                    deals.add((Deal) item);
            }
        }
        dealsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        dealsRecyclerView.setAdapter(new DealsAdapter(requireContext(), deals));
        labelTextView.setVisibility(deals.isEmpty() ? View.VISIBLE : View.GONE);
        labelTextView.setText(R.string.no_items_available);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Shown inside the deals screen's pager, which owns the toolbar.
        return null;
    }

    static class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.ViewHolder> {
        /**
         * Used to build the end-date string and to start the details activity.
         */
        private final Context context;
        private final ArrayList<Deal> deals;

        DealsAdapter(Context context, ArrayList<Deal> deals) {
            this.context = context;
            this.deals = deals;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Deal deal = deals.get(position);
            holder.imageView.setImageUrl(deal.getImageUrl());
            holder.titleTextView.setText(deal.getTitle());
            holder.merchantTextView.setText(deal.getMerchant());
            // Stays empty when the end time cannot be parsed, which hides the end-date view below.
            String endDate = "";
            // The seconds are multiplied by 1000 into milliseconds, so 60 becomes 60000. A null or
            // non-numeric value makes Long.parseLong throw NumberFormatException, which is caught
            // here.
            try {
                // The end time is epoch seconds in a string.
                endDate = context.getString(R.string.ends_on_v1,
                        S.utils.getFormattedTimeString(Long.parseLong(deal.getEndTime()) * 1000, "dd MMM, yyyy"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            holder.endDateTextView.setText(endDate);
            // Set on every bind, because a recycled row may come from a deal whose end date was
            // shown or hidden differently.
            holder.endDateTextView.setVisibility(TextUtils.isEmpty(endDate) ? View.GONE : View.VISIBLE);
            // The listener captures this row's deal, so rebinding a recycled row replaces it with
            // the new deal.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DealDetailsActivity.class);
                // The whole deal object is passed under the "deal" key.
                intent.putExtra("deal", deal);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return deals.size();
        }

        /**
         * Looks the four views up once per holder rather than on every bind.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final CustomImageView imageView;
            final FFTextView titleTextView;
            final FFTextView merchantTextView;
            final FFTextView endDateTextView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView_deal);
                titleTextView = itemView.findViewById(R.id.textView_title);
                merchantTextView = itemView.findViewById(R.id.textView_merchant);
                endDateTextView = itemView.findViewById(R.id.textView_end_date);
            }
        }
    }
}
