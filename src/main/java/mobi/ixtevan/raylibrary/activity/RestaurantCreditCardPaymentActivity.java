/*
 * Places a food order once a card payment made in the inherited card web view has gone through.
 * preGUI reads the order details from intent extras, and the superclass's paySuccessful callback
 * starts payFoodDelivery, which posts the cart with the fixed payment type "3" and the inherited
 * currency and orderId. If the server answers with a subscription error that lists options, a
 * single-choice dialog appears, and picking an option posts the same order again with that
 * option's key and id. On success the stored cart is cleared, the restaurant order count goes up,
 * a success screen opens and this activity finishes.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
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

import org.json.JSONException;

public class RestaurantCreditCardPaymentActivity extends CreditCardWebViewActivity {

    private String notes;
    private Address address;
    /**
     * Kept as the raw String from the "isPickup" extra and passed to postOrders unchanged.
     */
    private String isPickUp;
    private ArrayList<FoodItem> items;
    private Restaurant restaurant;
    /**
     * Stays null unless an "ADDRESS" extra was supplied; payFoodDelivery fills it before the first
     * post.
     */
    private String addressDetails;

    @Override
    public void preGUI(Bundle bundle) {
        // The superclass sets up first. Any missing extra leaves its field null, and a null items
        // or restaurant only fails later, when the order is built.
        super.preGUI(bundle);
        notes = getIntent().getStringExtra("NOTES");
        isPickUp = getIntent().getStringExtra("isPickup");
        address = (Address) (getIntent().getSerializableExtra("ADDRESS"));
        // Unchecked cast: the "ITEMS" extra must hold a serialized ArrayList of FoodItem.
        items = ((ArrayList<FoodItem>) getIntent().getSerializableExtra("ITEMS"));
        restaurant = (Restaurant) getIntent().getSerializableExtra("RESTAURANT");
    }

    @Override
    public void paySuccessful() {
            // The superclass calls this once payment succeeds, so the order is posted only after
            // the card has been charged.
            payFoodDelivery();
        }

    public void payFoodDelivery() {
        // Pickup orders may come without an address. addressDetails then keeps its previous value,
        // which is null on the first call.
        if (address != null)
            addressDetails = address.getAddressDetails();
        // The first attempt carries no option key or value; only the retry from the error dialog
        // fills them.
        petitionPostOrder(null,null);
    }

    private void petitionPostOrder(String key, String value) {
        JSONArray jsonArray = getItemsArray();


        // Sends the orderId from the card payment, with no card id and no Google Pay token.
        Petition.postOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", jsonArray,
                restaurant.getId() + "", notes, S.prefs.getMobileNumber(), addressDetails, isPickUp,
                "3", currency, orderId, null, key, value, null)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean isCachedResult) {
                        // The cart is cleared only on success, so a failed or abandoned order
                        // keeps the user's items.
                        S.prefs.setCartItems(null);
                        S.prefs.setRestaurantOrderCount(S.prefs.getRestaurantOrderCount() + 1);
                        FragmentContainerActivity.openFragment(RestaurantCreditCardPaymentActivity.this, SuccessFragment.newInstance(R.string.order_is_placed));
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        // Finishing after opening the success screen means Back cannot return to
                        // the payment page.
                        finish();
                    }

                    @Override
                    public void onError(Object result) {
                        // The error result must be a FoodOrderErrorHandler. Errors without a
                        // subscription response show no dialog here.
                        FoodOrderErrorHandler obj = (FoodOrderErrorHandler) result;
                        SubscriptionErrorResponse subscriptionErrorResponse = obj.getSubscriptionErrorResponse();
                        if (subscriptionErrorResponse != null) {
                            String[] titles = subscriptionErrorResponse.getData().stream().map(OptionString::getTitle).toArray(String[]::new);
                            String[] ids = subscriptionErrorResponse.getData().stream().map(OptionString::getOptionId).toArray(String[]::new);

                            // A one-element array lets the click lambda write the selection. Index
                            // 0 preselects the first option.
                            int[] answer = {0};

                            new MaterialAlertDialogBuilder(mContext)
                                    .setSingleChoiceItems(titles, answer[0], (dialog, which) -> {
                                        answer[0] = which;
                                        dialog.dismiss();
                                        // ids and titles come from the same data list, so
                                        // ids[which] matches the tapped title. A further error can
                                        // open the dialog again.
                                        petitionPostOrder(subscriptionErrorResponse.getParameterKeyInfo(), ids[which]);
                                    })
                                    .setNegativeButton("Dismiss", (dialog, which) -> dialog.dismiss())
                                    .setCancelable(false)
                                    .setTitle(subscriptionErrorResponse.getTitle())
                                    .show();

                        }
                    }
                }
                )
                .run();
    }

    /**
     * Builds one JSON object per cart item. An item paid with credits sends only
     * item_price_credits; any other item sends only item_price.
     */
    private JSONArray getItemsArray() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                FoodItem cartItem = items.get(i);
                jsonObject.put("item_id", cartItem.getId());
                if (cartItem.isPaidWithCredits) {
                    jsonObject.put("item_price_credits", cartItem.getCreditsPrice());
                } else {
                    jsonObject.put("item_price", cartItem.getPrice());
                }
                jsonObject.put("item_quantity", cartItem.getQuantity());
                jsonObject.put("item_details", cartItem.getComments());
                jsonObject.put("instructions", cartItem.getInstructions());
                jsonObject.put("additional_items", getAdditionalArray(cartItem.getAdditionalItems()));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A JSONException drops just that item; the remaining items are still sent.
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Each extra becomes {id, price}. If a put fails, the object is still appended, possibly
     * without price.
     */
    private JSONArray getAdditionalArray(ArrayList<SelectedFoodItem> additionalItems) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < additionalItems.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", additionalItems.get(i).getId());
                jsonObject.put("price", additionalItems.get(i).getPrice());
            } catch (Exception e) {
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
