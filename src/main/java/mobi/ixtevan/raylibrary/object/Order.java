/*
 * Reads one order line from a JSON object into fields that only getters expose. Totals and
 * quantity stay strings, the credits subtotal is a double, and the food item comes from the first
 * element of the "item" array. isPaidWithCredits derives its answer from the credits subtotal.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

import org.json.JSONException;

public class Order extends RayBaseObject {
    private static final long serialVersionUID = -3320982298058288860L;
    private double itemSubtotalCredits;
    private String total;
    private String quantity;
    private String additionalDetails;
    private FoodItem foodItem;
    private String additionalItemsObject;
    private final String  subTotal;

    public Order(JSONObject jOrder){
        this.additionalDetails = jOrder.optString("additional_details");
        this.total = jOrder.optString("total");
        this.quantity = jOrder.optString("item_quantity");
        this.subTotal = jOrder.optString("item_sub_total");
        this.additionalItemsObject = jOrder.optString("additional_items_object");
        // If this key is missing or not numeric, optDouble can yield NaN, which isPaidWithCredits
        // treats the same as zero.
        this.itemSubtotalCredits = jOrder.optDouble("item_sub_total_credits");
        // If "item" is absent, is not an array, or has no first object, the JSONException trace is
        // printed and foodItem stays null, so getFoodItem can return null.
        try {
            JSONArray jItem = jOrder.getJSONArray("item");
            this.foodItem = new FoodItem(jItem.getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTotal(){
        return total;
    }
    public String getQuantity(){
        return quantity;
    }
    public FoodItem getFoodItem(){
        return foodItem;
    }
    public String getAdditionalDetails(){ return additionalDetails; }


    public String getAdditionalItemsObject() {
        return additionalItemsObject;
    }


    public String getSubTotal() {
        return subTotal;
    }

    public double getItemSubtotalCredits() {
        return this.itemSubtotalCredits;
    }

    /**
     * True only for a real nonzero amount. For example, 0.0 and NaN give false, 2.5 gives true,
     * and a negative value also gives true.
     */
    public boolean isPaidWithCredits() {
        return !(Double.isNaN(itemSubtotalCredits) || itemSubtotalCredits == 0.0);
    }
}
