/*
 * Holds one picked add-on's id and price exactly as the caller passed them; nothing is parsed or
 * checked here.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * An add-on or customization picked for a cart item: only its id and price are sent with the
 * order.
 */
public class SelectedFoodItem extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String price;

    /**
     * The price stays text and is sent on as given, so the caller decides its format.
     */
    public SelectedFoodItem(int id, String price) {
        this.id = id;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
