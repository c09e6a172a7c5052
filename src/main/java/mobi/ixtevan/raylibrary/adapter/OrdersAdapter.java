/*
 * Shows food orders as RecyclerView rows with the restaurant image, name, order time, status and
 * total, plus a block listing the ordered items. The only state is expandedPosition: at most one
 * row is expanded at a time, and a tap moves or clears it and re-binds the old and new rows. In
 * single-order mode taps do nothing and the item list of every row is shown. History lists show
 * the status dimmed.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.FoodOrder;
import mobi.ixtevan.raylibrary.object.Order;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Food orders (current or history): restaurant, date, status and total; the ordered items show
 * when the row is tapped, and always in single-order mode.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<FoodOrder> orders;
    private final boolean isHistory;
    private final boolean isSingleOrderMode;
    /**
     * Position of the single expanded row, or -1 when none is. It is read only in
     * onBindViewHolder, so changing it has no effect until the affected rows are notified.
     */
    private int expandedPosition = -1;

    public OrdersAdapter(Context context, ArrayList<FoodOrder> orders, boolean isHistory, boolean isSingleOrderMode) {
        this.mContext = context;
        this.orders = orders;
        this.isHistory = isHistory;
        this.isSingleOrderMode = isSingleOrderMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodOrder order = orders.get(position);
        holder.restaurantImage.setImageUrl(order.getRestaurantImage(), R.drawable.food_item_placeholder);
        holder.restaurantName.setText(order.getRestaurantName());
        // The creation time is in seconds and is converted to milliseconds before formatting.
        holder.date.setText(S.utils.getFormattedTimeString(order.getCreatedAt() * 1000L, "dd MMM yyyy, h:mm a"));
        holder.status.setText(order.getStatus());
        holder.status.setAlpha(isHistory ? 0.7f : 1f);
        holder.total.setText(String.format("%s %s", order.getCurrency(), order.getTotal()));

        // Builds one line per ordered item as "quantity x name", e.g. "2 x Burger" then "1 x
        // Cola". A newline is added only before a line that follows another, so there is no
        // leading or trailing blank line. An item without a food item shows its quantity with an
        // empty name, and a null order list leaves the text empty.
        StringBuilder items = new StringBuilder();
        if (order.getOrders() != null) {
            for (Order item : order.getOrders()) {
                if (items.length() > 0) {
                    items.append('\n');
                }
                items.append(item.getQuantity()).append(" x ");
                items.append(item.getFoodItem() != null ? item.getFoodItem().getName() : "");
            }
        }
        holder.items.setText(items.toString());
        boolean expanded = isSingleOrderMode || position == expandedPosition;
        // A row that is expanded but has no items still hides the block, so no empty space shows.
        // Visibility is set on every bind because holders are recycled.
        holder.items.setVisibility(expanded && items.length() > 0 ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            if (isSingleOrderMode) {
                return;
            }
            // The position is read at tap time rather than captured at bind, since rows can move
            // after binding. Tapping the expanded row collapses it to -1, and tapping another row
            // expands that one instead. For example, with row 2 expanded, a tap on row 5 rebinds 2
            // collapsed and 5 expanded.
            int clicked = holder.getBindingAdapterPosition();
            int previous = expandedPosition;
            expandedPosition = clicked == expandedPosition ? -1 : clicked;
            // When nothing was expanded there is no old row to redraw.
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomImageView restaurantImage;
        private final TextView restaurantName;
        private final TextView date;
        private final TextView status;
        private final TextView total;
        private final TextView items;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            restaurantImage = itemView.findViewById(R.id.imageView_restaurant);
            restaurantName = itemView.findViewById(R.id.textView_restaurant_name);
            date = itemView.findViewById(R.id.textView_order_date);
            status = itemView.findViewById(R.id.textView_order_status);
            total = itemView.findViewById(R.id.textView_order_total);
            items = itemView.findViewById(R.id.textView_order_items);
        }
    }
}
