/*
 * Restaurant version of the shared payment-method screen. preGUI reads the order from intent
 * extras and sets the superclass fields orderType, entityType, entityId, currency and total.
 * checkType shows only the payment groups the restaurant allows. The chosen method type is stored
 * in prefs by setItem, and each pay callback (saved card, cash, Google Pay) ends in
 * petitionPostOrder. That method sends whatever type prefs hold at that moment, so a method must
 * be selected before a pay callback runs. Server errors that list options open a choice dialog
 * that re-posts the order with the picked option.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;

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
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.SelectedFoodItem;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONException;

public class RestaurantPaymentMethodActivity extends PaymentMethodActivity {


    /**
     * Assigned to the inherited entityType in preGUI.
     */
    private static final String RESTAURANT = "restaurant";
    /**
     * Assigned to the inherited orderType in preGUI.
     */
    private static final String FOOD_DELIVERY = "food_delivery";

    private Address address;
    private ArrayList<FoodItem> items;
    private Restaurant restaurant;
    private String notes;
    private String isPickUp;
    /**
     * Filled from address just before each post; stays null when no address extra was given.
     */
    private String addressDetails;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Set after super.preGUI so these values are not overwritten by the superclass setup.
        this.orderType = FOOD_DELIVERY;
        this.entityType = RESTAURANT;
        notes = getIntent().getStringExtra("NOTES");
        currency = getIntent().getStringExtra("CURRENCY");
        // A missing "TOTAL" extra gives 0.0.
        total = getIntent().getDoubleExtra("TOTAL", 0.0);
        isPickUp = getIntent().getStringExtra("isPickup");
        address = (Address) (getIntent().getSerializableExtra("ADDRESS"));
        items = ((ArrayList<FoodItem>) getIntent().getSerializableExtra("ITEMS"));
        restaurant = (Restaurant) getIntent().getSerializableExtra("RESTAURANT");
        // The "RESTAURANT" extra is required: with it missing, getId() throws here, before any UI
        // is built.
        entityId = String.valueOf(restaurant.getId());
    }

    @Override
    public void checkType() {
        // Each of the three restaurant flags controls its own group of views.
        boolean allowInAppCard = restaurant.getAllowInAppCard();
        boolean allowCash = restaurant.getAllowCash();
        boolean allowCredit = restaurant.getAllowCredit();
        if (!allowInAppCard) {
            inAppSeparatorTextView.setVisibility(View.GONE);
            payWithVisaLayout.setVisibility(View.GONE);
            visaSeparatorView.setVisibility(View.GONE);
            newCreditCardLayout.setVisibility(View.GONE);
            // The wallet row is hidden when in-app cards are off. It is not made visible in the
            // else branch, so its visibility there depends on code elsewhere.
            walletLayout.setVisibility(View.GONE);
        } else {
            // The Google Pay button is offered only when the restaurant allows in-app cards and
            // the active domain supports Google Pay.
            if (DomainManager.getActiveDomain().hasGooglePay()) {
                possiblyShowGooglePayButton();
            }
            inAppSeparatorTextView.setVisibility(View.VISIBLE);
            payWithVisaLayout.setVisibility(View.VISIBLE);
            visaSeparatorView.setVisibility(View.VISIBLE);
            newCreditCardLayout.setVisibility(View.VISIBLE);
        }
        if (allowCash) {
            cashLayout.setVisibility(View.VISIBLE);
        } else {
            cashLayout.setVisibility(View.GONE);
        }
        if (allowCredit) {
            creditCardLayout.setVisibility(View.VISIBLE);
        } else {
            creditCardLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void setPaymentMethod() {
        // Acts only when one of the five radio buttons is checked, and then re-applies the stored
        // method through setItem. Example: a stored "5" becomes setItem("3"), which also
        // overwrites the preference with "3".
        if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked() || visaRadioButton.isChecked()
                || walletRadioButton.isChecked() || newCardRadioButton.isChecked()) {
            // a stored Google Pay choice falls back to type "3"
            if (S.prefs.getFoodPaymentMethod().equals("5")) {
                setItem("3");
            } else {
                setItem(S.prefs.getFoodPaymentMethod());
            }
        }
    }

    @Override
    public void payViaNewCard() {
        // When the new-card screen calls back, the card list is reloaded with getCardsV2(true) so
        // the added card appears.
        NewCardActivity.launch(this,()-> presenter.getCardsV2(true));
    }

    @Override
    public void payViaOldCreditCard(CreditCard creditCard) {
        // A saved card uses the same path as cash and passes its id as cardId.
        payCashOrDeliverCreditCard(creditCard.getId());
    }

    @Override
    public void payWithGooglePayToken(String token) {
        // Google Pay sends the token with no card id. addressDetails is taken from the address, as
        // on the cash or card path.
        if (address != null)
            addressDetails = address.getAddressDetails();
        // The token goes in the googlePayToken slot and cardId is null. The payment type sent is
        // still read from prefs.
        petitionPostOrder(null,null,token,null);
    }



    @Override
    public void setItem(String type) {
        // Stored before the superclass reacts, so the preference always matches the type
        // petitionPostOrder will send.
        S.prefs.setFoodPaymentMethod(type);
        super.setItem(type);
    }

    @Override
    public void payCashOrDeliverCreditCard(String id) {
        if (address != null)
            addressDetails = address.getAddressDetails();
        // Sends the id given by the superclass as cardId, with no token.
        petitionPostOrder(null,null,null,id);
    }

    private void petitionPostOrder(String key, String value,String googlePayToken,String cardId) {
        JSONArray jsonArray = getItemsArray();
        // Unlike the card web view, no orderId is sent. The payment type comes from
        // S.prefs.getFoodPaymentMethod() at call time.
        Petition.postOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", jsonArray,
                restaurant.getId() + "", notes, S.prefs.getMobileNumber(), addressDetails, isPickUp,
                S.prefs.getFoodPaymentMethod(), currency, null, cardId, key, value,googlePayToken)
                .setPetitionListener(new PetitionListener(this,false) {
                    @Override
                    public void onSuccessful(Object result, boolean isCachedResult) {
                        // The cart is cleared only once the server accepts the order.
                        S.prefs.setCartItems(null);
                        S.prefs.setRestaurantOrderCount(S.prefs.getRestaurantOrderCount() + 1);
                        FragmentContainerActivity.openFragment(RestaurantPaymentMethodActivity.this, SuccessFragment.newInstance(R.string.order_is_placed));
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        // Finishing here removes the payment screen from the back stack behind the
                        // success screen.
                        finish();
                    }

                    @Override
                    public void onError(Object result) {
                        // The error result must be a FoodOrderErrorHandler. If it carries no
                        // subscription response, nothing is shown.
                        FoodOrderErrorHandler obj = (FoodOrderErrorHandler) result;
                        SubscriptionErrorResponse subscriptionErrorResponse = obj.getSubscriptionErrorResponse();
                        if (subscriptionErrorResponse != null) {
                            String[] titles = subscriptionErrorResponse.getData().stream().map(OptionString::getTitle).toArray(String[]::new);
                            String[] ids = subscriptionErrorResponse.getData().stream().map(OptionString::getOptionId).toArray(String[]::new);

                            // A one-element array lets the click lambda record the selection.
                            // Index 0 preselects the first option.
                            int[] answer = {0};

                            new MaterialAlertDialogBuilder(mContext)
                                    .setSingleChoiceItems(titles, answer[0], (dialog, which) -> {
                                        answer[0] = which;
                                        dialog.dismiss();
                                        // The retry keeps the same googlePayToken and cardId, so
                                        // the same payment is used again with the chosen option
                                        // added.
                                        petitionPostOrder(subscriptionErrorResponse.getParameterKeyInfo(), ids[which],googlePayToken,cardId);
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
     * One JSON object per cart item, carrying either item_price_credits or item_price depending on
     * isPaidWithCredits, never both.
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
                // A failed put skips only this item; the others are still posted.
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Each extra becomes {id, price}. Any exception is swallowed and the object is still appended,
     * possibly missing fields.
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
