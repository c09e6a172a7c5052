/*
 * Lists extra food items as selectable rows with a formatted price. It uses check boxes when
 * several picks are allowed and radio buttons when only one is. The adapter keeps the picks in its
 * own list and restores each row's state from that list on every bind. Each price added or removed
 * is reported to the hosting MenuItemDetailsActivity, so the context passed in must be that
 * activity.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.MenuItemDetailsActivity;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class AdditionalItemsAdapter  extends RecyclerView.Adapter<AdditionalItemsAdapter.ViewHolder> {

    private ArrayList<FoodItem> foodItems;
    /**
     * Picked items in click order; getSelectedObjects hands out this same list, and membership
     * tests use FoodItem equals.
     */
    private ArrayList<FoodItem> selectedObjects = new ArrayList<>();
    /**
     * Fixed for the adapter's life and unboxed in onBindViewHolder, so it must not be null.
     */
    private Boolean multiSelect;
    Context mContext;


    public AdditionalItemsAdapter(Context context, Boolean multiSelect, ArrayList<FoodItem> foodItems) {
        this.mContext = context;
        this.multiSelect = multiSelect;
        this.foodItems = foodItems;
    }

    @NonNull
    @Override
    public AdditionalItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.additional_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdditionalItemsAdapter.ViewHolder holder, int i) {
        // Retrieve values.
        final FoodItem foodItem = foodItems.get(i);
        // Event click.

        if(multiSelect){
            // Only one of the two controls is used per adapter, so the other is hidden in every
            // row and never shown again.
            holder.radioButton.setVisibility(View.GONE);
            holder.checkButton.setText(foodItem.getName());
            holder.checkButton.setOnClickListener(v -> {

                // The selected flag mirrors the pick and is read instead of isChecked, because a
                // CheckBox has already flipped its checked state by the time the click listener
                // runs.
                if(holder.checkButton.isSelected()){
                    holder.checkButton.setSelected(false);
                    holder.checkButton.setChecked(false);
                    selectedObjects.remove(foodItem);
                    ((MenuItemDetailsActivity)mContext).removeAdditionalItem(Double.parseDouble(foodItem.getPrice()));

                }else{
                    holder.checkButton.setSelected(true);
                    holder.checkButton.setChecked(true);
                    selectedObjects.add(foodItem);
                    ((MenuItemDetailsActivity)mContext).addAdditionalItem(Double.parseDouble(foodItem.getPrice()));

                }
            });

            // Rows are recycled, so both flags are reset from the selection list on each bind
            // rather than kept from the row's previous item.
            boolean isChosen = selectedObjects.contains(foodItem);
            holder.checkButton.setChecked(isChosen);
            holder.checkButton.setSelected(isChosen);
        }else {
            holder.checkButton.setVisibility(View.GONE);
            holder.radioButton.setText(foodItem.getName());
            holder.radioButton.setOnClickListener(v -> {
                // At most one pick is held in this mode, and its price is taken back before the
                // list is cleared. For example, with A picked, a click on B removes A's price and
                // adds B's, while a second click on B removes B's price and leaves nothing picked.
                if(selectedObjects.size()==1) {
                    ((MenuItemDetailsActivity) mContext).removeAdditionalItem(Double.parseDouble(selectedObjects.get(0).getPrice()));
                }
                selectedObjects.clear();

                if(!holder.radioButton.isSelected()){
                    selectedObjects.add(foodItem);
                    ((MenuItemDetailsActivity) mContext).addAdditionalItem(Double.parseDouble(foodItem.getPrice()));
                }
                // Redraws every row so the radio that lost its pick is unchecked.
                notifyDataSetChanged();
            });
            if(selectedObjects.contains(foodItem)){
                holder.radioButton.setChecked(true);
                holder.radioButton.setSelected(true);
            }else {
                holder.radioButton.setChecked(false);
                holder.radioButton.setSelected(false);

            }
        }

        // The price text is the currency, a space, then the price as formatted for that currency;
        // a price string that is not a number makes parseDouble throw NumberFormatException.
        String currency = foodItem.getCurrency() + " " + S.prefs.getFormatterPrice(foodItem.getCurrency(), Double.parseDouble(foodItem.getPrice()));

        holder.priceTextView.setText(currency);
    }




    @Override
    public int getItemCount() {
        return foodItems.size();
    }



   public static class ViewHolder extends RecyclerView.ViewHolder {

       private RadioButton radioButton;
       private CheckBox checkButton;
       private FFTextView priceTextView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
           radioButton = itemView.findViewById(R.id.radio_button);
            checkButton = itemView.findViewById(R.id.checkBox);
            priceTextView = itemView.findViewById(R.id.textView_price);
        }
    }

    public ArrayList<FoodItem> getSelectedObjects(){
        return this.selectedObjects;
    }

}
