/*
 * Shows the cart's rows at checkout and handles their removal. Binding formats each row's quantity
 * and price and hides empty instructions. The remove icon calls removeItem, which deletes the item
 * at that index through S.prefs.removeItemFromCart and from this list. It then either tells the
 * listener or refreshes the list itself.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The cart at checkout: each item with its quantity, price (money or credits) and chosen extras;
 * removing one takes it out of the stored cart and tells the screen to recompute the totals.
 */
public class CheckOutItemsAdapter extends RecyclerView.Adapter<CheckOutItemsAdapter.ViewHolder> {

    public interface OnDataChangeListener {
        void onDataChanged();
    }

    private final ArrayList<FoodItem> items;
    /**
     * When this listener is set, it takes over refreshing after a removal, because the adapter
     * then sends no change notice of its own.
     */
    private OnDataChangeListener onDataChangeListener;

    public CheckOutItemsAdapter(ArrayList<FoodItem> items) {
        this.items = items;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodItem item = items.get(position);
        holder.nameTextView.setText(item.getName());
        // Locale.US keeps the digits ASCII on any device; a quantity of 3 shows as "3x".
        holder.quantityTextView.setText(String.format(Locale.US, "%dx", item.getQuantity()));
        // Items paid with credits show orderCreditsPrice, formatted with an empty currency and
        // trimmed, inside the a4_credits_value string. Other items show the currency code, a
        // space, then getOrderPrice formatted for that currency.
        if (item.isPaidWithCredits) {
            holder.priceTextView.setText(holder.itemView.getContext()
                    .getString(R.string.a4_credits_value, S.prefs.getFormatterPrice("", item.orderCreditsPrice).trim()));
        } else {
            holder.priceTextView.setText(String.format("%s %s", item.getCurrency(),
                    S.prefs.getFormatterPrice(item.getCurrency(), item.getOrderPrice())));
        }
        String instructions = item.getInstructions();
        holder.detailsTextView.setText(instructions);
        // Rows without instructions hide the line, so no empty gap is left.
        holder.detailsTextView.setVisibility(TextUtils.isEmpty(instructions) ? View.GONE : View.VISIBLE);
        // The position is read at click time because removals shift later rows, so a position
        // captured at bind time can go stale.
        holder.removeImageView.setOnClickListener(v -> removeItem(holder.getBindingAdapterPosition()));
    }

    private void removeItem(int position) {
        // Ignores NO_POSITION (-1) and any index past the end, such as a second tap on a row that
        // was already removed.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Both removals use the same index, so this list must stay in the stored cart's order.
        S.prefs.removeItemFromCart(position);
        items.remove(position);
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;
        private final TextView quantityTextView;
        private final TextView priceTextView;
        private final TextView detailsTextView;
        private final ImageView removeImageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.textView_item_name);
            quantityTextView = itemView.findViewById(R.id.textView_item_quantity);
            priceTextView = itemView.findViewById(R.id.textView_item_price);
            detailsTextView = itemView.findViewById(R.id.textView_item_details);
            removeImageView = itemView.findViewById(R.id.imageView_remove_item);
        }
    }
}
