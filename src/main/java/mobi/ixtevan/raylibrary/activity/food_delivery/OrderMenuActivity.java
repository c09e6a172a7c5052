/*
 * Lists a restaurant's menu as one tab per food category fetched from the server, with an optional
 * search term, and shows a checkout footer that summarizes the cart. postGUI requests the
 * unfiltered categories. On success the callback either rebuilds the pager with one
 * FoodItemsFragment per category or shows a no-items or no-results label. onResume recomputes the
 * cart count and total from S.prefs, empties the stored cart if it was last used for another
 * restaurant, and records this restaurant as the last one used. Search callbacks fetch again only
 * when the term differs from the last successful search.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayCategoriesActivity;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FoodCategoryHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.fragment.FoodItemsFragment;
import mobi.ixtevan.raylibrary.object.FoodCategory;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class OrderMenuActivity extends RayCategoriesActivity implements SearchBar.Callback {
    private Restaurant restaurant;

    /**
     * Shared by the fetch callback and the tab mediator. Each successful fetch clears and refills
     * it, and the mediator reads tab names from it by position.
     */
    private ArrayList<FoodCategory> categories = new ArrayList<>();
    private CategoriesViewPager2Adapter adapter;

    private ConstraintLayout checkout;
    private FFTextView totalTextView;
    private FFTextView checkoutCountLabel;

    /**
     * Prepared by refreshCartItems and then pushed into the footer labels.
     */
    private String totalValue;
    private String checkoutCount;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        checkout = findViewById(R.id.footer);
        totalTextView = findViewById(R.id.textView_total);
        checkoutCountLabel = findViewById(R.id.textView_checkout_count);
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // An empty search term asks for every category without filtering.
        getCategories("");
        checkout.setOnClickListener(v -> {
            Intent intent = new Intent(this, CheckOutActivity.class);
            intent.putExtra("restaurant", restaurant);
            startActivity(intent);
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        checkoutCountLabel.setText(checkoutCount);
        totalTextView.setText(totalValue);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager2) {
        // A new adapter is built on each call, so the pages always match the latest fetched
        // categories.
        adapter = new CategoriesViewPager2Adapter(this);
        for (FoodCategory category : categories) {
            FoodItemsFragment fragment = new FoodItemsFragment(restaurant, category.getFoodItems());
            adapter.addFrag(fragment);
        }
        viewPager2.setAdapter(adapter);

        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> {
            // The bounds check stops a tab from reading past the category list.
            if (categories.size() > position) {
                tab.setText(categories.get(position).getName());
            }
        }).attach();
    }

    private void refreshCartItems() {
        double total = 0;
        int itemCount = 0;

        Integer lastRestaurantIdUsed = S.prefs.getLastRestaurantId();
        // If no restaurant was recorded or a different one was, the stored cart is reset to empty,
        // so the count and total stay at 0.
        if (lastRestaurantIdUsed != null && lastRestaurantIdUsed == restaurant.getId()) {
            ArrayList<FoodItem> cartItems = S.prefs.getCartItems();

            for (int i = 0; i < cartItems.size(); i++) {
                itemCount += cartItems.get(i).getQuantity();
                // The stored order prices already include quantity and extras. For example,
                // entries of quantity 2 and 1 give 3 items, and their order prices are summed as
                // they are.
                total += cartItems.get(i).getOrderPrice();
            }
        } else {
            S.prefs.setCartItems(new ArrayList<>());
        }

        // Recording this restaurant means the next refresh keeps this cart instead of clearing it.
        S.prefs.setLastRestaurantId(restaurant.getId());

        checkoutCount = itemCount + " " + getString(R.string.items_in_cart);

        totalValue = getString(R.string.total) + " " + S.prefs.getFormatterPrice(restaurant.getCurrencyType(), total) + " " + restaurant.getCurrencyType();

        // The footer is shown only when the cart holds at least one unit, which hides checkout for
        // an empty cart.
        if (itemCount > 0) {
            checkout.setVisibility(View.VISIBLE);
        } else {
            checkout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpperTabLayout(){
        upperTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on resume updates the footer after returning from the item details screen,
        // which may have changed the cart.
        refreshCartItems();
         checkoutCountLabel.setText(checkoutCount);
        totalTextView.setText(totalValue);
    }

    private void getCategories(final String valueSearch) {
        Petition.getFoodCategories(mContext, DomainManager.getActiveDomainId(), restaurant.getId()+"", valueSearch)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object obj, boolean isCachedResult) {
                        // The callback stops without touching any views when the base context is
                        // gone.
                        if (getBaseContext() == null)
                            return;
                        FoodCategoryHandler handler = (FoodCategoryHandler) obj;
                        categories.clear();
                        categories.addAll(handler.getCategories());

                        if (!categories.isEmpty()) {
                            tabLayout.setVisibility(View.VISIBLE);
                            labelTextView.setText("");
                            viewPager.setVisibility(View.VISIBLE);
                            setupViewPager(viewPager);
                        } else {
                            // A non-empty search term shows the no-results message. An unfiltered
                            // fetch that returns nothing shows the no-items message.
                            if (valueSearch.length() > 0) {
                                tabLayout.setVisibility(View.GONE);
                                labelTextView.setText(getResources().getString(R.string.no_results_found));
                                viewPager.setVisibility(View.GONE);
                            } else {
                                tabLayout.setVisibility(View.GONE);
                                labelTextView.setText(getResources().getString(R.string.no_items_available));
                                viewPager.setVisibility(View.GONE);
                            }
                        }

                        // This is recorded only after a successful fetch, and the search callbacks
                        // compare against it to skip repeat requests.
                        lastSearchedValue = valueSearch;
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(restaurant.getName(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_menu;
    }

    @Override
    public void onSearchForText(String searchString) {
        // Repeating the last successful search term does not start another request.
        if (!searchString.equals(lastSearchedValue)) {
            getCategories(searchString);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing fetches again only if a filter was active, which restores the full menu.
        if (!lastSearchedValue.equals("")) {
            getCategories("");
        }
    }
}
