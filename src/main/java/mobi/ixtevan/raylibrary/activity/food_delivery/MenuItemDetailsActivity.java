/*
 * Shows one menu item passed in the intent and lets the user choose a quantity, optional add-on
 * and customization items, free-text instructions and, where the item allows it, payment in
 * credits, then appends the configured item to the cart stored in S.prefs. preGUI reads the item
 * and restaurant extras and parses the base price, GUI binds the views, and postGUI wires the
 * listeners and builds the option lists, so they must run in that order. Each price change
 * recomputes the price field as (originalPrice + extraAdditionPrice) * count, and addItemToBag
 * stores that value as the order price.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.AdditionalItemsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.SelectedFoodItem;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class MenuItemDetailsActivity extends RayBaseActivity {

    private HeaderImageView imageField;
    private FFTextView ingrediantsField;
    private FFTextView itemCountField;
    private FFTextView plusButton;
    private FFTextView minusButton;
    private AppCompatEditText commentsField;
    private FoodItem item;
    private Restaurant restaurant;


    private RecyclerView addItemsRecyclerView;
    private FFTextView addItemsTitle, addItemsDescription;

    private AdditionalItemsAdapter addItemsAdapter;

    private RecyclerView customizationRecyclerView;
    private FFTextView customizationTitle, customizationDescription;

    private AdditionalItemsAdapter customizationAdapter;

    private Button addToBag;
    private FFTextView totalTextView;
    private TextView applyCreditsText;

    private String imageUrl;
    private String name;
    private String ingrediants;

    private String currency;
    /**
     * Base unit price parsed from the item's price string. It stays 0 when parsing fails, and
     * payWithCredits sets it to 0 while credits are selected.
     */
    private double originalPrice;
    /**
     * Current total for all units including extras. It is shown on the add button and saved as the
     * order price.
     */
    private double price;

    /**
     * Starts at 1. The minus handler never lets it drop below 1, and no upper limit is applied.
     */
    private int count = 1;
    private RelativeLayout payWithCreditsLayout;

    /**
     * Running per-unit sum of extra option prices, changed only by addAdditionalItem and
     * removeAdditionalItem. It is multiplied by count together with the base price.
     */
    private double extraAdditionPrice;

    private TextView orText;
    private Chip creditPriceChip;
    private MaterialSwitch payWithCreditsSwitch;
    private View separatorExtraAdditions;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // postGUI dereferences both item and restaurant without null checks, so both extras are
        // required.
        item = (FoodItem) getIntent().getSerializableExtra("item");
        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");

        if(item != null){
            imageUrl = item.getImageUrl();
            name = item.getName();
            ingrediants = item.getIngrediants();
            currency = item.getCurrency();
            // A null or non-numeric price string is caught here, which leaves originalPrice at its
            // default of 0.
            try {
                originalPrice = Double.parseDouble(item.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        imageField = findViewById(R.id.imageView_header);
        ingrediantsField = findViewById(R.id.textView_ingrediants);
        itemCountField = findViewById(R.id.textView_count);
        plusButton = findViewById(R.id.btn_plus);
        minusButton = findViewById(R.id.btn_minus);
        commentsField = findViewById(R.id.editText_add_comments);
        addItemsRecyclerView = findViewById(R.id.add_items_recyclerView);
        addItemsTitle = findViewById(R.id.add_items_title);
        addItemsDescription = findViewById(R.id.add_items_description);
        customizationRecyclerView = findViewById(R.id.customization_recyclerView);
        customizationTitle = findViewById(R.id.customization_title);
        customizationDescription = findViewById(R.id.customization_description);
        separatorExtraAdditions = findViewById(R.id.separator_extra_additions);
        addToBag = findViewById(R.id.btn_add);
        totalTextView = findViewById(R.id.textView_total);
        payWithCreditsSwitch = findViewById(R.id.apply_credits_switch);
        orText = findViewById(R.id.or_text);
        creditPriceChip = findViewById(R.id.credit_price_chip);
        payWithCreditsLayout = findViewById(R.id.apply_pay_with_credits_layout);
        applyCreditsText = findViewById(R.id.apply_x_credits_text);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it, so the focused comments field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ExtensionFunctionsKt.setGlideImageUrl(imageField, imageUrl, R.drawable.food_item_placeholder, null, null, true);
        ingrediantsField.setText(ingrediants);
        // The total label shows the single-unit base price only. Nothing in this class updates it
        // later.
        totalTextView.setText(String.format("%s %s", currency, S.prefs.getFormatterPrice(currency, originalPrice)));
        // Starts equal to the base price, matching count 1 with no extras selected.
        price = originalPrice;
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, originalPrice)));
        plusButton.setOnClickListener(view -> addItem());

        // At count 2 a press drops the count to 1 and dims the button. At count 1 nothing happens.
        // The button is only dimmed, not disabled, and addItem restores its alpha.
        minusButton.setOnClickListener(view -> { // if we have 1 disable the button
            if (count > 2) {
                subtractItems();
            } else if (count == 2) {
                minusButton.setAlpha(0.2f);
                subtractItems();
            }
        });

        // For a closed restaurant the add button is disabled and gets no listener, so nothing can
        // be added.
        if (!restaurant.isClosed()) {
            addToBag.setOnClickListener(view -> addItemToBag());
        } else {
            addToBag.setEnabled(false);
        }

        // The chip shows the per-unit credit price, and the redeem text starts at the one-unit
        // amount. Without credit support all three credit views are hidden.
        if (item.isPayableThroughCredits()) {
            creditPriceChip.setText(getString(R.string.v1_credits, String.valueOf(item.getCreditsPrice())));

            payWithCreditsSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                payWithCredits(checked);
            });

            applyCreditsText.setText(getString(R.string.redeem_v1_credits, String.valueOf(item.getCreditsPrice())));

        } else {
            payWithCreditsLayout.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
            creditPriceChip.setVisibility(View.GONE);
        }

        // Each builder hides its own section when it has no items. The shared separator is shown
        // when either section has items and is never hidden here.
        setCustomizationAdapter();
        setAddItemsAdapter();
    }

    private void setCustomizationAdapter() {
        // When the section is absent or empty, customizationAdapter stays null. addItemToBag and
        // getComments check for that.
        if (item.getCustomizationItems() == null || item.getCustomizationItems().getItems().isEmpty()) {
            customizationTitle.setVisibility(View.GONE);
            customizationDescription.setVisibility(View.GONE);
            customizationRecyclerView.setVisibility(View.GONE);
            return;
        }

        customizationTitle.setText(item.getCustomizationItems().getSectionTitle());
        customizationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        customizationRecyclerView.setHasFixedSize(true);
        // Turning off nested scrolling lets this list move with the outer page instead of
        // scrolling on its own.
        customizationRecyclerView.setNestedScrollingEnabled(false);
        final ArrayList<FoodItem> foodItems = item.getCustomizationItems().getItems();
        customizationAdapter = new AdditionalItemsAdapter(this, false, foodItems);
        customizationRecyclerView.setAdapter(customizationAdapter);
        separatorExtraAdditions.setVisibility(View.VISIBLE);
    }

    private void setAddItemsAdapter() {
        // Same empty-section handling as the customization list. Here addItemsAdapter stays null.
        if (item.getAddOnItems() == null || item.getAddOnItems().getItems().isEmpty()) {
            addItemsTitle.setVisibility(View.GONE);
            addItemsDescription.setVisibility(View.GONE);
            addItemsRecyclerView.setVisibility(View.GONE);
            return;
        }

        addItemsTitle.setText(item.getAddOnItems().getSectionTitle());
        addItemsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addItemsRecyclerView.setHasFixedSize(true);
        addItemsRecyclerView.setNestedScrollingEnabled(false);
        final ArrayList<FoodItem> foodItems = item.getAddOnItems().getItems();
        addItemsAdapter = new AdditionalItemsAdapter(this, true, foodItems);
        addItemsRecyclerView.setAdapter(addItemsAdapter);
        separatorExtraAdditions.setVisibility(View.VISIBLE);
    }

    private void addItemToBag() {
        // The cart holds items from one restaurant only. If the first stored item has a different
        // restaurant ID, the whole list is cleared before this item is added.
        ArrayList<FoodItem> cartItems = S.prefs.getCartItems();
        if (cartItems.size() > 0) {
            if (item.getRestaurantID() != cartItems.get(0).getRestaurantID()) {
                cartItems.clear();
            }
        }
        item.setQuantity(count);
        // Comments receive the readable summary from getComments, while instructions receive only
        // the raw typed text.
        item.setComments(getComments());
        item.setInstructions(commentsField.getText().toString());
        item.setOrderPrice(price);
        // The credit total is scaled by quantity whether or not credits are used. For example, 5
        // credits at count 3 gives 15.
        item.orderCreditsPrice = item.getCreditsPrice() * count;

        // This flag is only ever set to true here. Leaving the switch off keeps whatever value the
        // item already had.
        if (item.isPayableThroughCredits() && payWithCreditsSwitch.isChecked()) {
            item.isPaidWithCredits = true;
        }

        // Selected add-ons are listed first, then customizations. Each entry keeps only the
        // option's ID and price string.
        ArrayList<SelectedFoodItem> additionalItems = new ArrayList<>();
        if (addItemsAdapter != null) {
            for (int i = 0; i < addItemsAdapter.getSelectedObjects().size(); i++) {
                additionalItems.add(new SelectedFoodItem(((FoodItem) addItemsAdapter.getSelectedObjects().get(i)).getId(), ((FoodItem) addItemsAdapter.getSelectedObjects().get(i)).getPrice()));
            }
        }
        if (customizationAdapter != null) {
            for (int i = 0; i < customizationAdapter.getSelectedObjects().size(); i++) {
                additionalItems.add(new SelectedFoodItem(((FoodItem) customizationAdapter.getSelectedObjects().get(i)).getId(), ((FoodItem) customizationAdapter.getSelectedObjects().get(i)).getPrice()));
            }
        }
        item.setAdditionalItems(additionalItems);

        // The item is appended, not merged, so adding the same item twice creates two entries. The
        // whole list is then saved, and the screen closes.
        cartItems.add(item);
        S.prefs.setCartItems(cartItems);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void subtractItems() {
        count--;
        // With a base of 10, extras of 2 and a new count of 2, this gives (10 + 2) * 2 = 24.
        price = (originalPrice + extraAdditionPrice) * count;
        itemCountField.setText("" + count);
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));

        if (item.isPayableThroughCredits()) {
            // The redeem text is updated to the per-unit credit price times the new count.
            applyCreditsText.setText(getString(R.string.redeem_v1_credits, String.valueOf(item.getCreditsPrice() * count)));
        }

    }

    private void addItem() {
        // Restores full opacity because the count is about to be at least 2, which makes the minus
        // button usable again.
        minusButton.setAlpha(1);
        count++;
        // The same formula as subtractItems. For example, base 10 with no extras going to count 3
        // gives 30.
        price = (originalPrice + extraAdditionPrice) * count;
        itemCountField.setText("" + count);
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));

        if (item.isPayableThroughCredits()) {
            applyCreditsText.setText(getString(R.string.redeem_v1_credits, String.valueOf(item.getCreditsPrice() * count)));
        }
    }

    /**
     * Extras are charged per unit. Adding 1.5 with base 10 at count 2 gives (10 + 1.5) * 2 = 23.
     * The count label and the credit text are left unchanged.
     */
    public void addAdditionalItem(double itemPrice) {
        extraAdditionPrice += itemPrice;
        price = (originalPrice + extraAdditionPrice) * count;
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));
    }

    public void removeAdditionalItem(double itemPrice) {
        // Subtracting the same amount that was added restores the earlier price, up to
        // floating-point rounding.
        extraAdditionPrice -= itemPrice;
        price = (originalPrice + extraAdditionPrice) * count;
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));
    }

    public void payWithCredits(boolean checked) {
        // Credits cover only the base price, so extras are still charged. For example, extras of 2
        // at count 3 leave a price of 6. Turning the switch off parses the price string again, and
        // a parse failure gives 0.
        if (checked) {
            originalPrice = 0d;
        } else {
            try {
                originalPrice = Double.parseDouble(item.getPrice());
            } catch (Exception e) {
                originalPrice = 0d;
            }
        }

        price = (originalPrice + extraAdditionPrice) * count;
        addToBag.setText(String.format("%s %s %s", getString(R.string.add), currency, S.prefs.getFormatterPrice(currency, price)));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // name is null if the item extra was missing, since preGUI only sets it when the item is
        // present.
        return new ToolbarConfig(name, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_menu_item_details;
    }

    /**
     * Builds up to three lines, joined by newlines only when earlier text exists. The first is the
     * customization title with its first letter capitalized plus the first selected option. The
     * second is the add-on title plus all selected names separated by commas. The third is the
     * instructions label plus the typed text. An example result is "Size: Large\nExtras: Cheese,
     * Bacon".
     */
    public String getComments() {
        StringBuilder commentsHolder = new StringBuilder();

        if (customizationAdapter != null && customizationAdapter.getSelectedObjects() != null && !customizationAdapter.getSelectedObjects().isEmpty()) {
            // Only the first selected customization is named, even if more are selected.
            commentsHolder = new StringBuilder(item.getCustomizationItems().getSectionTitle()
                    .substring(0, 1).toUpperCase() + item.getCustomizationItems().getSectionTitle().substring(1)
                    + ": " + ((FoodItem) customizationAdapter.getSelectedObjects().get(0)).getName()
            );
        }

        if (addItemsAdapter != null && addItemsAdapter.getSelectedObjects() != null && !addItemsAdapter.getSelectedObjects().isEmpty()) {
            if (!commentsHolder.toString().equals("")) {
                commentsHolder.append("\n");
            }
            commentsHolder.append(item.getAddOnItems().getSectionTitle().substring(0, 1).toUpperCase());
            commentsHolder.append(item.getAddOnItems().getSectionTitle().substring(1));
            commentsHolder.append(": ");

            for (int i = 0; i < addItemsAdapter.getSelectedObjects().size(); i++) {
                commentsHolder.append(((FoodItem) addItemsAdapter.getSelectedObjects().get(i)).getName());

                // A separator is appended after every name except the last, so "Cheese, Bacon" has
                // no trailing comma.
                if (i != addItemsAdapter.getSelectedObjects().size() - 1) {
                    commentsHolder.append(", ");
                }
            }
        }

        if (commentsField.getText() != null && !commentsField.getText().toString().equals("")) {
            if (!commentsHolder.toString().equals("")) {
                commentsHolder.append("\n");
            }
            // The label string is followed directly by the typed text. No separator is added here.
            commentsHolder.append(getString(R.string.instructions));
            commentsHolder.append(commentsField.getText().toString());
        }

        return commentsHolder.toString();
    }
}
