/*
 * Checkout screen for a food cart: it reads the cart items and current address through S.prefs. It
 * shows subtotal, delivery fee, total and any credits, and lets the user switch between delivery
 * and pickup when the restaurant allows both. updateItems recomputes the money fields, and
 * postGUI, the adapter's change listener and the delivery/pickup clicks each call it before
 * writing amount text. Confirming runs checkRequiredFields first. An order whose total is zero
 * with credits above zero is posted straight from here; any other order is handed with its totals
 * to RestaurantPaymentMethodActivity. onResume closes the screen once the cart is empty and
 * otherwise refreshes the name and address lines.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ChooseAddressActivity;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.RestaurantPaymentMethodActivity;
import mobi.ixtevan.raylibrary.adapter.CheckOutItemsAdapter;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderErrorHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.coworking.api.OptionString;
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.SelectedFoodItem;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

/**
 * Implements View.OnClickListener itself, so onClick dispatches by view id for the delivery,
 * pickup, confirm, cancel and change-address views.
 */
public class CheckOutActivity extends RayBaseActivity implements View.OnClickListener {
    /**
     * Cart list, reassigned from S.prefs.getCartItems() on every updateItems call; getItemsArray
     * and the payment intent use whatever list it holds at that moment.
     */
    private ArrayList<FoodItem> items;
    /**
     * Subtotal plus deliveryFee for delivery, or subtotal alone for pickup; a zero total with
     * positive totalCredits means credits cover the whole order.
     */
    private double total;
    private double deliveryFee;
    /**
     * Sum of getOrderPrice over every cart item, credit-flagged ones included.
     */
    private double subtotal;
    /**
     * Sum of orderCreditsPrice over items flagged isPaidWithCredits; any nonzero value shows the
     * credits row.
     */
    private double totalCredits;
    private FFButton confirmBtn;
    private FFTextView totalField;
    private AppCompatEditText notesField;
    private FFTextView deliveryFeeValueTextView, deliveryFeeTextView;
    private FFTextView userLocationTextView, userNameTextView;
    private FFTextView subtotalField;
    /**
     * String flag, "0" for delivery and "1" for pickup, compared with equals and sent as-is in the
     * order request and the payment intent.
     */
    private String isPickup = "0";
    private AppCompatButton cancelBtn;
    private FFTextView changeAddress;
    private Address address;
    private RecyclerView itemsRecycler;
    private Restaurant restaurant;
    private String currency = "";
    private FFTextView pickupButton, deliveryButton;
    /**
     * Text of the last address read; sent as the delivery address in the credits-only request and
     * stays empty if no address was ever set.
     */
    private String addressDetails = "";
    private ConstraintLayout deliveringToInfoLayout;
    private TextView totalCreditsLabel, totalCreditsAmount;
    /**
     * Request code checked in onActivityResult, where an OK result carrying it closes this screen.
     */
    private static final int REQUEST_ORDER_PLACED = 51;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The restaurant extra must be present, since checkIfDeliveryOrPickUp and toolbarConfig
        // dereference it without a null check.
        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");
    }
// to update grand total, delivery fees, sub-total
    private void updateItems() {
        items = S.prefs.getCartItems();
        // The three sums are reset on every call so repeated recomputation does not accumulate.
        subtotal = 0;
        total = 0;
        totalCredits = 0;
        for (int i = 0; i < items.size(); i++) {
            FoodItem foodItem = items.get(i);
            // Example: two items with order prices 10 and 5, the second also flagged for 4
            // credits, give subtotal 15 and totalCredits 4.
            if (foodItem.isPaidWithCredits) {
                totalCredits += foodItem.orderCreditsPrice;
            }
            subtotal += foodItem.getOrderPrice();
        }
        if (items.size() > 0) {
            try {
                // Currency is taken from the first item only and is assigned before the fee is
                // parsed, so it is kept even when the fee text fails to parse; in that case
                // deliveryFee keeps its previous value, 0 on the first run.
                currency = items.get(0).getCurrency();
                deliveryFee = Double.parseDouble(restaurant.getDeliveryFee());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // An empty cart clears the fee so the total shown is zero.
            deliveryFee = 0;
        }

        // Example: subtotal 20 and fee 3 give total 23 for delivery and 20 for pickup.
        if (isPickup.equals("0")) {
            total = subtotal + deliveryFee;
        } else {
            total = subtotal;
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        deliveryButton = findViewById(R.id.textView_delivery);
        pickupButton = findViewById(R.id.textView_pickup);
        subtotalField = findViewById(R.id.textView_subtotal);
        deliveryFeeValueTextView = findViewById(R.id.textView_delivery_fee_value);
        deliveryFeeTextView = findViewById(R.id.textView_delivery_fee_text);
        userLocationTextView = findViewById(R.id.textView_user_location);
        userNameTextView = findViewById(R.id.textView_user_name);
        totalField = findViewById(R.id.textView_total_price);
        changeAddress = findViewById(R.id.textView_edit_location);
        notesField = findViewById(R.id.editText_notes);
        confirmBtn = findViewById(R.id.btn_confirm);
        cancelBtn = findViewById(R.id.btn_cancel);
        itemsRecycler = findViewById(R.id.recyclerView_checkout_items);
        deliveringToInfoLayout = findViewById(R.id.layout_delivering_to_info);
        totalCreditsLabel = findViewById(R.id.total_credits_label_text);
        totalCreditsAmount = findViewById(R.id.total_credits_text);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Order matters: checkIfDeliveryOrPickUp may switch to pickup before updateItems fills
        // total, and updateItems must fill total and totalCredits before updateTotalCredits
        // decides visibility.
        checkIfDeliveryOrPickUp();
        updateItems();// to update grand total
        updateTotalCredits();// to update credits points
        deliveryFeeValueTextView.setText(String.format("%s %s", getFormattedAmount(deliveryFee), currency));
        totalField.setText(String.format("%s %s", getFormattedAmount(total), currency));
        // Amounts are shown as currency, then a two-decimal amount; 12.5 with currency "EUR" shows
        // as "EUR 12.50".
        subtotalField.setText(String.format("%s %s", currency, getFormattedAmount(subtotal)));
        deliveryFeeValueTextView.setText(String.format("%s %s", currency, getFormattedAmount(deliveryFee)));
        totalField.setText(String.format("%s %s", currency, getFormattedAmount(total)));

        // Stored in the field so confirmOrder can pass it on; the name and address lines
        // themselves are filled by updateAddressText, called from onResume.
        address = S.prefs.getCurrentAddress();
        if (address != null) {
            addressDetails = address.getAddressDetails();
            changeAddress.setText(R.string.change);
        } else {
            changeAddress.setText(R.string.select);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        itemsRecycler.setLayoutManager(linearLayoutManager);
        CheckOutItemsAdapter checkOutItemsAdapter = new CheckOutItemsAdapter(items);
        itemsRecycler.setAdapter(checkOutItemsAdapter);

        // Runs whenever the adapter reports a change: it recomputes the sums, then rewrites the
        // three amount fields, the credits row and the button label.
        checkOutItemsAdapter.setOnDataChangeListener(() -> {
            // The refresh is posted to a later frame and skipped while RecyclerView is computing
            // layout, because notifying an adapter during a layout pass throws
            // IllegalStateException.
            itemsRecycler.post(() -> {
                if (!itemsRecycler.isComputingLayout()) {
                    checkOutItemsAdapter.notifyDataSetChanged();
                }
            });
            updateItems();
            updateTotalCredits();
            subtotalField.setText(String.format("%s %s", currency, getFormattedAmount(subtotal)));
            deliveryFeeValueTextView.setText(String.format("%s %s", currency, getFormattedAmount(deliveryFee)));
            totalField.setText(String.format("%s %s", currency, getFormattedAmount(total)));
        });
        toggleConfirmBtnText(isTotallyPaidWithCredits());
        setClickListeners();
    }
// helper method to update credits
    private void updateTotalCredits() {
        // Credits are formatted with String.valueOf on a double, so 8 credits appear as "8.0"
        // inside the v1_credits text. The sum stays exactly 0 when no item is flagged, so the
        // exact comparison hides the row in that case.
        if (totalCredits != 0) {
            totalCreditsAmount.setText(getString(R.string.v1_credits, String.valueOf(totalCredits)));
            totalCreditsLabel.setVisibility(View.VISIBLE);
            totalCreditsAmount.setVisibility(View.VISIBLE);
        } else {
            totalCreditsLabel.setVisibility(View.GONE);
            totalCreditsAmount.setVisibility(View.GONE);
        }
        // Called after each recomputation so the button label follows the current totals.
        toggleConfirmBtnText(isTotallyPaidWithCredits());
    }

    /**
     * The label tells the user whether confirming places the order at once or first opens payment
     * method selection, matching the branch in confirmOrder.
     */
    private void toggleConfirmBtnText(boolean totallyPaidWithCredits) {
        if (totallyPaidWithCredits) {
            confirmBtn.setText(R.string.confirm_order);
        } else {
            confirmBtn.setText(R.string.select_payment_method);
        }
    }

    private void checkIfDeliveryOrPickUp(){
        // Each mode counts as allowed only when its flag equals 1. If neither equals 1, no branch
        // runs: isPickup stays "0" and both buttons keep their layout state.
        boolean delivery = restaurant.getAllowDelivery() == 1;
        boolean pickUp = restaurant.getAllowPickUp() == 1;
        if (delivery && pickUp) {
            deliveryButton.setVisibility(View.VISIBLE);
            deliveryButton.setSelected(true);
            pickupButton.setVisibility(View.VISIBLE);
            // Only this branch attaches click listeners to the two toggles; in the single-mode
            // branches the other option gets the unselectable icon and white text and cannot be
            // chosen.
            deliveryButton.setOnClickListener(this);
            pickupButton.setOnClickListener(this);
            showDeliveryLayout();
        } else if (delivery){
            deliveryButton.setVisibility(View.VISIBLE);
            deliveryButton.setSelected(true);
            pickupButton.setCompoundDrawables(getResources().getDrawable(R.drawable.unselectable),null,null,null);
            pickupButton.setTextColor(getResources().getColor(R.color.white));
            showDeliveryLayout();
        }else if(pickUp){
            // For a pickup-only restaurant, this runs before updateItems in postGUI, so the first
            // total shown leaves out the delivery fee.
            isPickup = "1";
            pickupButton.setVisibility(View.VISIBLE);
            pickupButton.setSelected(true);
            deliveryButton.setCompoundDrawables(getResources().getDrawable(R.drawable.unselectable),null,null,null);
            deliveryButton.setTextColor(getResources().getColor(R.color.white));
            hideDeliveryLayout();
        }
    }

    private void setClickListeners(){
        changeAddress.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Uses the default locale, so the decimal separator may be a comma; 3 becomes "3.00" and 2.345
     * is rounded to two places.
     */
    private String getFormattedAmount(double amount) {
        return String.format("%.2f", amount);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title embeds the restaurant name, so restaurant must already be set when
        // this is called.
        return new ToolbarConfig(getString(R.string.v1_check_out, restaurant.getName()), RayToolbar.Type.SUB, true);
    }


    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_check_out;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Switching mode recomputes total, because the fee is added only when isPickup is "0";
        // only the total text is rewritten here, as subtotal and fee do not depend on the mode.
        if(id == R.id.textView_delivery){
            deliveryButton.setSelected(true);
            pickupButton.setSelected(false);
            isPickup = "0";
            showDeliveryLayout();
            updateItems();
            totalField.setText(currency + " "+ getFormattedAmount(total));
        }else if(id == R.id.textView_pickup){
            pickupButton.setSelected(true);
            deliveryButton.setSelected(false);
            isPickup = "1";
            hideDeliveryLayout();
            updateItems();
            totalField.setText(String.format("%s %s", currency, getFormattedAmount(total)));
        }else if(id == R.id.btn_confirm){
            confirmOrder();
        }else if(id == R.id.btn_cancel){
            cancelOrder();
        }else if(id == R.id.textView_edit_location){
            // The address is chosen in ChooseAddressActivity; the new choice is picked up by
            // updateAddressText in onResume and by checkRequiredFields on confirm.
            startActivity(new Intent(this,  ChooseAddressActivity.class));
        }

    }
// hiding the placeholder for delivery details
    private void hideDeliveryLayout() {
        // Pickup hides the fee row and the delivering-to block, matching a total that leaves the
        // fee out.
        deliveryFeeValueTextView.setVisibility(View.GONE);
        deliveryFeeTextView.setVisibility(View.GONE);
        deliveringToInfoLayout.setVisibility(View.GONE);
    }

    private void showDeliveryLayout(){
        deliveringToInfoLayout.setVisibility(View.VISIBLE);
        deliveryFeeValueTextView.setVisibility(View.VISIBLE);
        deliveryFeeTextView.setVisibility(View.VISIBLE);
    }

    private void cancelOrder() {
        // Empties the stored cart, so the order is dropped rather than kept for a later visit.
        S.prefs.setCartItems(null);
        finish();
    }

    private void confirmOrder() {
        // Nothing happens unless every check passes; each failing check shows its own dialog.
        if (checkRequiredFields()) {
            if (isTotallyPaidWithCredits()) {
                // Credits-only orders are posted from here with no extra parameter; the key and
                // value are filled only on a retry from the subscription option dialog.
                petitionPostOrderWithCreditsPaymentOnly(null, null, isPickup);
            } else {
                // Other orders pass total, notes, mode, address and restaurant to the payment
                // screen. This screen stays open and closes itself in onResume if the cart is
                // empty on return.
                Intent intent = new Intent(mContext, RestaurantPaymentMethodActivity.class);
                intent.putExtra("ITEMS", items);
                intent.putExtra("TOTAL", total);
                intent.putExtra("NOTES", notesField.getText().toString());
                intent.putExtra("CURRENCY", currency);
                intent.putExtra("isPickup", isPickup);
                intent.putExtra("ADDRESS", address);
                intent.putExtra("RESTAURANT", restaurant);
                startActivity(intent);
            }
        }
    }
// to differentiate payment method : credits only or another payment method
    private boolean isTotallyPaidWithCredits() {
        // Exact double comparison. Example: a pickup cart whose items all have order price 0 and 6
        // credits in total gives total 0 and totalCredits 6, so it is treated as credits-only.
        return this.total == 0 && this.totalCredits > 0;
    }

    /**
     * Returns true only when the cart has items, the minimum order is met or cannot be parsed, an
     * address exists unless picking up, and a mobile number is stored; every other path shows a
     * dialog and reaches the final return false.
     */
    private boolean checkRequiredFields() {
        // validating the requirements
        address = S.prefs.getCurrentAddress();
        // Reads the stored cart again instead of using items.
        if (S.prefs.getCartItems().size() < 1) {
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
            alertDialog.setTitle(getString(R.string.failed));
            alertDialog.setMessage(getString(R.string.no_items_in_the_cart));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
            alertDialog.show();
        } else {
            try {
                // The minimum applies only to delivery and is compared with total, which includes
                // the fee, so subtotal 18 plus fee 3 passes a minimum of 20. Text that
                // Integer.parseInt rejects, such as "20.5", lands in the catch and skips the
                // check.
                if ((isPickup.equals("0")) &&
                        (this.total < Integer.parseInt(restaurant.getMinimumOrder()))) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
                    alertDialog.setTitle(getResources().getString(R.string.minimum_order_not_reached));
                    alertDialog.setMessage(getResources().getString(R.string.food__minimum_not_reached));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                    alertDialog.show();
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Pickup orders need no address; delivery orders stop here when none is set.
            if (address == null && !isPickup.equals("1")) {
                AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
                alertDialog.setTitle(getString(R.string.failed));
                alertDialog.setMessage(getString(R.string.food__please_set_your_address));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
                alertDialog.show();
            } else {
                // Both null and an empty string count as no mobile number.
                if (S.prefs.getMobileNumber() != null && !S.prefs.getMobileNumber().equals("")) {
                    return true;
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
                    alertDialog.setTitle(getString(R.string.failed));
                    alertDialog.setMessage(getString(R.string.food__please_add_phone_number));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            (dialog, which) -> {
                                // OK on this dialog opens EditProfileActivity with is_edit_mobile,
                                // arg_is_required and other extras set; the user must come back
                                // and confirm again.
                                Intent intent = new Intent(this, EditProfileActivity.class);
                                intent.putExtra("is_edit_mobile", true);
                                intent.putExtra("arg_is_required", true);
                                intent.putExtra("arg_is_input", true);
                                intent.putExtra("arg_show_icons", true);
                                startActivity(intent);
                            });
                    alertDialog.show();
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes whenever the cart is empty on return; otherwise it refreshes name and address,
        // which may have changed in ChooseAddressActivity or EditProfileActivity.
        if (S.prefs.getCartItems().isEmpty()) {
            finish();
        } else {
            updateAddressText();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_ORDER_PLACED closes the screen; any other result is
        // ignored.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_ORDER_PLACED){
                finish();
            }
        }
    }

    private void updateAddressText() {
        // Shows the full name, followed by " - " and the mobile number when one is stored.
        userNameTextView.setText(S.prefs.getUserProfile().getProfile().getFullname());
        if (S.prefs.getMobileNumber() != null && !S.prefs.getMobileNumber().equals("")) {
            userNameTextView.append(" - " + S.prefs.getMobileNumber());
        }

        // This local variable shadows the address field, which postGUI and checkRequiredFields
        // refresh instead; addressDetails, however, is updated here and used by the credits-only
        // request.
        Address address = S.prefs.getCurrentAddress();
        if (address != null) {
            addressDetails = address.getAddressDetails();
            userLocationTextView.setVisibility(View.VISIBLE);
            userLocationTextView.setText(addressDetails);
            changeAddress.setText(R.string.change);
        } else {
            userLocationTextView.setVisibility(View.GONE);
            changeAddress.setText(R.string.select);
        }
    }

    /**
     * Posts an order paid entirely with credits. addKey and addValue are null on the first
     * attempt; after a subscription error, the user's chosen option is sent back under the
     * returned parameter key by calling this method again.
     */
    private void petitionPostOrderWithCreditsPaymentOnly(final String addKey, final String addValue, String isPickup) {
        // Built from items at call time, so each retry resends the cart as it stands then.
        final JSONArray mItems = getItemsArray();

        // Notes fall back to an empty string when the field has no text.
        MockFooPetition p = Petition.postOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "",
                mItems, restaurant.getId() + "", (notesField.getText() != null ? notesField.getText().toString() : ""), S.prefs.getMobileNumber(),
                addressDetails, isPickup, "1", currency, null, null, addKey,
                addValue, null);

        p.setPetitionListener(new PetitionListener(this, false) {
            @Override
            public void onSuccessful(final Object result, final boolean loadedFromCache) {
                // On success the cart is cleared and the order count is raised by one before the
                // success fragment opens and this screen closes.
                S.prefs.setCartItems(null);
                int prevOrderCount = S.prefs.getRestaurantOrderCount();
                S.prefs.setRestaurantOrderCount(prevOrderCount + 1);
                FragmentContainerActivity.openFragment(CheckOutActivity.this.mContext, SuccessFragment.newInstance(R.string.order_is_placed));
                CheckOutActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                CheckOutActivity.this.finish();
            }

            @Override
            public void onError(final Object result) {
                // Expects result to be a FoodOrderErrorHandler; when it carries no subscription
                // error, nothing is shown.
                SubscriptionErrorResponse subscriptionErrorResponse = ((FoodOrderErrorHandler) result).
                        getSubscriptionErrorResponse();
                if (subscriptionErrorResponse != null) {
                    // Names and values come from the same list in the same order, so the index
                    // picked in the dialog selects the matching option id.
                    String[] displayNames = subscriptionErrorResponse.getData().stream().map(OptionString::getTitle).toArray(String[]::new);
                    String[] displayValues = subscriptionErrorResponse.getData().stream().map(OptionString::getOptionId).toArray(String[]::new);
                    // selected index is used to know which item in dialog is selected
                    final int[] selectedIndex = {0};
                    new MaterialAlertDialogBuilder(CheckOutActivity.this.mContext)
                            .setSingleChoiceItems(displayNames, selectedIndex[0], (dialog, which) -> {
                                selectedIndex[0] = which;
                                dialog.dismiss();
                                // Picking an option closes the dialog and retries at once; the
                                // retry attaches its own listener, so another subscription error
                                // opens a new dialog.
                                petitionPostOrderWithCreditsPaymentOnly(subscriptionErrorResponse.getParameterKeyInfo(),
                                        displayValues[which], isPickup);
                            })
                            .setNegativeButton("Dismiss", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setCancelable(false)
                            .setTitle(subscriptionErrorResponse.getTitle())
                            .show();
                }
            }
        });
        // The request starts only here, after the listener is attached.
        p.run();
    }

    /**
     * Each cart item becomes one object holding item_price_credits when flagged for credits,
     * otherwise item_price, plus quantity, details, instructions and extras. mItems.put sits
     * inside the try, so an item whose put throws JSONException is left out.
     */
    private JSONArray getItemsArray() {
        JSONArray mItems = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                FoodItem foodItem = items.get(i);
                obj.put("item_id", foodItem.getId());
                if (foodItem.isPaidWithCredits) {
                    obj.put("item_price_credits", foodItem.getCreditsPrice());
                } else {
                    obj.put("item_price", foodItem.getPrice());
                }
                obj.put("item_quantity", foodItem.getQuantity());
                obj.put("item_details", foodItem.getComments());
                obj.put("instructions", foodItem.getInstructions());
                obj.put("additional_items", getAdditionalArray(foodItem.getAdditionalItems()));
                mItems.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } return mItems;
    }

    /**
     * Each extra adds its id and price. array.put sits outside the try, so an object is appended
     * even when one of its puts fails and may then lack that key.
     */
    private JSONArray getAdditionalArray(ArrayList<SelectedFoodItem> additionalItems){
        JSONArray array = new JSONArray();
        for(int i = 0; i<additionalItems.size(); i++){
            JSONObject object = new JSONObject();
            try {
                object.put("id", additionalItems.get(i).getId());
                object.put("price", additionalItems.get(i).getPrice());
            } catch (Exception ex){

            }array.put(object);
        }return array;
    }

}
