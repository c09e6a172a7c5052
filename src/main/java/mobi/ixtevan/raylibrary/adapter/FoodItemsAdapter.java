/*
 * Lists a restaurant's menu items, each showing an image, name, ingredients, formatted price and,
 * when payable by credits, a credit price. Out-of-stock items are greyed with an overlay and get
 * no click handler; other items open MenuItemDetailsActivity with the item and the restaurant as
 * extras. Each bind reloads the stored cart from S.prefs into checkOutItems. Two private helpers
 * work on that list: one sums cart quantities for an item id, and the other removes the item from
 * that list or else from the stored cart.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.MenuItemDetailsActivity;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.rayui.FFTextView;

public class FoodItemsAdapter extends RecyclerView.Adapter<FoodItemsAdapter.ViewHolder> {
    private Context mContext;
    private Restaurant restaurant;
    private ArrayList<FoodItem> foodItems;
    /**
     * Snapshot of the stored cart, replaced on every bind.
     */
    private ArrayList<FoodItem> checkOutItems = new ArrayList<>();

    public FoodItemsAdapter(Context context, Restaurant restaurant, ArrayList<FoodItem> foodItems) {
        this.mContext = context;
        this.restaurant = restaurant;
        this.foodItems = foodItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_menu_sub_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FoodItem foodItem = foodItems.get(position);

        // Reloaded on each bind so the helpers see the current stored cart.
        checkOutItems = S.prefs.getCartItems();

        holder.numberOfOrderTextView.setVisibility(View.GONE);

        ExtensionFunctionsKt.setGlideImageUrl(holder.image, foodItem.getImageUrl(),
                R.drawable.food_item_placeholder,
                null, null, true);

        holder.name.setText(foodItem.getName());
        holder.ingredient.setText(foodItem.getIngrediants());

        // Falls back to 0.0 when the price string does not parse, so a value such as "abc" shows a
        // formatted zero.
        double price = 0.0;
        try {
            price = Double.parseDouble(foodItem.getPrice());
        } catch (Exception ignored) {
        }

        // Currency code, a space, then the amount formatted by the prefs for that currency, for
        // example currency "USD" with price 5 gives "USD " followed by the formatter's output.
        holder.price.setText(String.format("%s %s", foodItem.getCurrency(), S.prefs.getFormatterPrice(foodItem.getCurrency(), price)));

        // Only the value 1 marks the item as out of stock; any other value makes it tappable.
        if (foodItem.getOutOfStock() == 1) {
            holder.price.setTextColor(MaterialColors.getColor(holder.price, R.attr.colorOnSurfaceVariant));
            holder.name.setTextColor(MaterialColors.getColor(holder.name, R.attr.colorOnSurfaceVariant));
            holder.ingredient.setTextColor(MaterialColors.getColor(holder.ingredient, R.attr.colorOnSurfaceVariant));
            holder.imageOverlay.setVisibility(View.VISIBLE);
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mainLayout.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, MenuItemDetailsActivity.class);
                // Both objects travel as Intent extras, so they must be Serializable or Parcelable
                // for putExtra to accept them.
                intent.putExtra("item", foodItem);
                intent.putExtra("restaurant", restaurant);
                mContext.startActivity(intent);
            });
        }

        // The credit price is placed into the credits string resource; otherwise the chip and its
        // "or" label are hidden.
        if (foodItem.isPayableThroughCredits()) {
            holder.creditPriceChip.setText(mContext.getString(R.string.v1_credits, String.valueOf(foodItem.getCreditsPrice())));
        } else {
            holder.creditPriceChip.setVisibility(View.GONE);
            holder.orText.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the quantities of every cart entry with the same id, for example two entries of id 7
     * with quantities 2 and 3 give 5.
     */
    private int getNumberOfCheckOut(FoodItem foodItem) {
        int ordersNumber = 0;
        for (int i = 0; i < checkOutItems.size(); i++) {
            if (checkOutItems.get(i).getId() == foodItem.getId()) {
                ordersNumber += checkOutItems.get(i).getQuantity();
            }
        }
        return ordersNumber;
    }

    /**
     * Looks in checkOutItems first and stops at the first id match; only when no entry matches
     * does it remove the first matching index from the stored cart.
     */
    private void removeCheckOutItems(FoodItem foodItem) {
        for (int i = 0; i < checkOutItems.size(); i++) {
            if (checkOutItems.get(i).getId() == foodItem.getId()) {
                checkOutItems.remove(foodItem);
                return;
            }
        }
        ArrayList<FoodItem> localCartCheckOutItems = S.prefs.getCartItems();
        for (int j = 0; j < localCartCheckOutItems.size(); j++) {
            if (localCartCheckOutItems.get(j).getId() == foodItem.getId()) {
                S.prefs.removeItemFromCart(j);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return foodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    /**
     * Holder that looks up all row views by ID once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public FFTextView name;
        FFTextView ingredient;
        FFTextView price;
        private Chip outOfStockLayout;
        private RoundedImageView imageOverlay;
        private FFTextView numberOfOrderTextView;
        private RelativeLayout mainLayout;
        private TextView orText;
        private Chip creditPriceChip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            outOfStockLayout = itemView.findViewById(R.id.layout_out_of_stock);
            this.image = itemView.findViewById(R.id.item_image);
            this.imageOverlay = itemView.findViewById(R.id.item_image_overlay);
            this.name = itemView.findViewById(R.id.textView_title);
            this.ingredient = itemView.findViewById(R.id.textView_ingrediants);
            this.price = itemView.findViewById(R.id.textView_total);
            this.numberOfOrderTextView = itemView.findViewById(R.id.textView_number_of_order);
            this.mainLayout = itemView.findViewById(R.id.main_layout);
            this.orText = itemView.findViewById(R.id.or_text);
            this.creditPriceChip = itemView.findViewById(R.id.credit_price_chip);
        }
    }
}
