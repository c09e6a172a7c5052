/*
 * Shows the food items of one category for a restaurant, taken from the arguments set by the
 * second constructor. GUI reads the restaurant and the items, keeps only FoodItem objects and sets
 * the empty label. postGUI then builds FoodItemsAdapter from those fields, so it relies on GUI
 * having run first. onResume asks the adapter to redraw its rows, and no toolbar configuration is
 * returned.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.FoodItemsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

/**
 * One tab of a restaurant's menu: the items of one food category. An item in stock opens its
 * details, where it can be added to the cart.
 */
public class FoodItemsFragment extends RayBaseFragment {

    private static final String ARG_RESTAURANT = "restaurant";
    private static final String ARG_FOOD_ITEMS = "food_items";

    private Restaurant restaurant;
    private final ArrayList<FoodItem> foodItems = new ArrayList<>();
    private RecyclerView itemsRecyclerView;
    private FoodItemsAdapter adapter;

    /**
     * Needed by the fragment manager to recreate the tab; the items then come from the arguments.
     */
    public FoodItemsFragment() {
    }

    /**
     * The items are copied into a new ArrayList because putSerializable needs a Serializable value
     * and the List type does not guarantee one. A null list becomes an empty one, so the tab shows
     * its empty label.
     */
    public FoodItemsFragment(Restaurant restaurant, List<FoodItem> items) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RESTAURANT, restaurant);
        bundle.putSerializable(ARG_FOOD_ITEMS, items != null ? new ArrayList<>(items) : new ArrayList<FoodItem>());
        setArguments(bundle);
    }

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_category_items;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        itemsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_items);
        findViewById(R.id.textView_subtitle).setVisibility(View.GONE);

        Bundle arguments = getArguments();
        foodItems.clear();
        if (arguments != null) {
            // Stays null when the argument is missing, and is passed to the adapter as it is.
            restaurant = (Restaurant) arguments.getSerializable(ARG_RESTAURANT);
            Serializable items = arguments.getSerializable(ARG_FOOD_ITEMS);
            if (items instanceof ArrayList) {
                for (Object item : (ArrayList<?>) items) {
                    if (item instanceof FoodItem)
                        foodItems.add((FoodItem) item);
                }
            }
        }
        FFTextView labelTextView = (FFTextView) findViewById(R.id.textView_label);
        labelTextView.setText(R.string.no_items_available);
        // Set only once here, because the items come solely from the arguments and are not
        // reloaded.
        labelTextView.setVisibility(foodItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        adapter = new FoodItemsAdapter(requireContext(), restaurant, foodItems);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // The adapter stays null until postGUI builds it, which the check below allows for.
        super.onResume();
        // Rows read the cart when bound, so coming back from an item's details redraws them.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Shown inside the menu screen's pager, which owns the toolbar.
        return null;
    }
}
