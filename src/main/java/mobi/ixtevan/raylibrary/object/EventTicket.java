/*
 * Reads a ticket type's fields once from org.json and keeps them final. Only selected can change;
 * it starts false and is never read from JSON, so the selection state lives on the ticket itself.
 */
package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A ticket type of an event the user can reserve: name, price and how many are left.
 */
public class EventTicket extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String name;
    /**
     * The price is kept as the text sent, paired with its currency and not parsed, so a value like
     * "10.50" keeps its form.
     */
    private final String price;
    private final String currency;
    private final int remaining;
    private boolean selected;

    public EventTicket(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        this.price = jsonObject.optString("price");
        this.currency = jsonObject.optString("currency");
        this.remaining = jsonObject.optInt("remaining");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public int getRemaining() {
        return remaining;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
