/*
 * Lists the active domain's restaurants with a search bar. postGUI hooks up the toolbar search and
 * loads the unfiltered list. Every search goes through getRestaurants, which refills the shared
 * restaurants list and notifies the nested adapter. The title travels in the fragment arguments,
 * is read in preGUI and is used by toolbarConfig. RestaurantsAdapter binds each Restaurant to a
 * row and starts the details screen when a row is tapped.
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

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodRestaurantDetails;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.RestaurantsHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Restaurants (or shops) of the active domain, titled with the feature's display name. A row opens
 * the restaurant's details; the link above the list opens the user's orders.
 */
public class RestaurantsFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Key of the title in the argument bundle; newInstance writes it and preGUI reads it back.
     */
    private static final String ARG_TITLE = "ARG_TITLE";

    /**
     * The adapter keeps this same list, so rows change by refilling it in getRestaurants and then
     * notifying the adapter.
     */
    private final ArrayList<Restaurant> restaurants = new ArrayList<>();
    private RestaurantsAdapter adapter;
    private FFTextView labelTextView;
    private String title;
    /**
     * Term of the last successful load, which the search callbacks compare against to skip
     * redundant requests.
     */
    private String lastSearchedValue = "";

    /**
     * Unlike a constructor parameter, arguments survive the system recreating the fragment, so the
     * title stays available.
     */
    public static RestaurantsFragment newInstance(String title) {
        RestaurantsFragment fragment = new RestaurantsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_restaurants;
    }

    @Override
    public void preGUI(Bundle savedState) {
        super.preGUI(savedState);
        // Read before the view exists, since the toolbar title comes from it.
        if (getArguments() != null)
            title = getArguments().getString(ARG_TITLE);
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        RecyclerView restaurantsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_restaurants);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        adapter = new RestaurantsAdapter(requireContext(), restaurants);
        restaurantsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        restaurantsRecyclerView.setAdapter(adapter);
        ((FFTextView) findViewById(R.id.textView_upper_tab)).setText(R.string.my_orders);
        findViewById(R.id.layout_upper_tab).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), OrderStatusActivity.class)));
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        toolbar.setupSearchAsSecondaryButton(this);
        getRestaurants("");
    }

    private void getRestaurants(final String valueSearch) {
        Petition.getRestaurants(requireContext(), DomainManager.getActiveDomainId(), valueSearch)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // Drops responses that arrive after the fragment has left its activity.
                        if (!isAdded() || isDetached())
                            return;
                        RestaurantsHandler handler = (RestaurantsHandler) object;
                        restaurants.clear();
                        restaurants.addAll(handler.getRestaurants());
                        adapter.notifyDataSetChanged();
                        if (restaurants.isEmpty()) {
                            labelTextView.setVisibility(View.VISIBLE);
                            // A search term of one or more characters selects the no-results text;
                            // an empty term selects the no-items text.
                            labelTextView.setText(valueSearch.length() > 0 ? R.string.no_results_found : R.string.no_items_available);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }
                        lastSearchedValue = valueSearch;
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // A null title and an empty title both fall back to the order_food string.
        return new ToolbarConfig(TextUtils.isEmpty(title) ? getString(R.string.order_food) : title,
                RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchValue) {
        // Submitting again the term that is already shown sends no request.
        if (!searchValue.equals(lastSearchedValue))
            getRestaurants(searchValue);
    }

    @Override
    public void onSearchCleared() {
        // Reloads the full list only when a filter was in effect.
        if (!lastSearchedValue.equals(""))
            getRestaurants("");
    }

    /**
     * Binds rows directly from the fragment's list and keeps no copy, so getItemCount and binding
     * always read the fragment's current contents.
     */
    static class RestaurantsAdapter extends RecyclerView.Adapter<RestaurantsAdapter.ViewHolder> {
        /**
         * Used to start the details activity when a row is tapped.
         */
        private final Context context;
        private final ArrayList<Restaurant> restaurants;

        RestaurantsAdapter(Context context, ArrayList<Restaurant> restaurants) {
            this.context = context;
            this.restaurants = restaurants;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so that the row's layout parameters apply.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Restaurant restaurant = restaurants.get(position);
            holder.imageView.setImageUrl(restaurant.getImageUrl(), R.drawable.food_item_placeholder);
            holder.nameTextView.setText(restaurant.getName());
            holder.foodTypeTextView.setText(restaurant.getFoodType());
            // The average is shown with one decimal, e.g. 4.25 gives 4.3, after the number of
            // ratings.
            double average = Math.round(restaurant.getRatingAverage() * 10) / 10.0;
            // %s prints the rounded double as it is, so an average of 4 with 12 ratings shows as
            // "4.0 (12)".
            holder.ratingTextView.setText(String.format("%s (%s)", average, restaurant.getRatingCount()));
            // The listener captures this row's restaurant, so a recycled row gets a new listener
            // on each bind and never opens an old entry.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, FoodRestaurantDetails.class);
                // The whole Restaurant goes into the intent under the key "restaurant".
                intent.putExtra("restaurant", restaurant);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return restaurants.size();
        }

        /**
         * Looks up the row's views once, when the row is inflated, so binding only sets their
         * contents.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final CustomImageView imageView;
            final FFTextView nameTextView;
            final FFTextView foodTypeTextView;
            final FFTextView ratingTextView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView_restaurant);
                nameTextView = itemView.findViewById(R.id.textView_title);
                foodTypeTextView = itemView.findViewById(R.id.textView_info);
                ratingTextView = itemView.findViewById(R.id.textView_rating);
            }
        }
    }
}
