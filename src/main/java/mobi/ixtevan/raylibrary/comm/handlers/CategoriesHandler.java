/*
 * Parses a category list whose item type the caller chooses, along with optional money totals and
 * a currency name. handleSuccess rebuilds every field from response on each successful reply, and
 * the getters then expose the latest values. The Class given to the constructor is handed to every
 * Category, so one handler class serves events, deals or dues alike.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Category;

/**
 * Reads response.categories[] (or data[]) into Categories whose items are of the given class
 * (events, deals, dues...). Dues lists also carry the totals: balance, total_due, total_paid,
 * total_upcoming (each null when absent) and currency (a code, or an object with name).
 */
public class CategoriesHandler extends MockBaseHandler {
    /**
     * Passed unchanged to each Category to choose the class its items are built as.
     */
    private final Class clazz;
    private final ArrayList<Category> categories = new ArrayList<>();
    private Double balance;
    private Double totalDue;
    private Double totalPaid;
    private Double totalUpcoming;
    /**
     * Starts with an empty name so getCurrency has a value before any reply is read.
     */
    private Currency currency = new Currency("");

    public CategoriesHandler(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        categories.clear();
        JSONArray array = HandlerJson.list(response, "categories");
        for (int i = 0; i < array.length(); i++) {
            JSONObject category = array.optJSONObject(i);
            if (category != null)
                categories.add(new Category(category, clazz));
        }
        // Each total is null when its key is missing, holds JSON null or reads as NaN, so callers
        // can tell "no total" apart from 0.
        balance = HandlerJson.number(response, "balance");
        totalDue = HandlerJson.number(response, "total_due");
        totalPaid = HandlerJson.number(response, "total_paid");
        totalUpcoming = HandlerJson.number(response, "total_upcoming");
        // With no response the totals still become null, but currency keeps its earlier value. An
        // object beats a string: {"currency":{"code":"AED"}} gives "AED" because name is absent,
        // and {"currency":"AED"} gives the same name.
        if (response != null) {
            JSONObject currencyObject = response.optJSONObject("currency");
            if (currencyObject != null)
                currency = new Currency(currencyObject.optString("name", currencyObject.optString("code")));
            else
                currency = new Currency(response.optString("currency"));
        }
    }

    public ArrayList<Category> getCategoriesArrayList() {
        return categories;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getTotalDue() {
        return totalDue;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public Double getTotalUpcoming() {
        return totalUpcoming;
    }

    /**
     * Never null; its name is "" when the reply names no currency.
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * The currency the totals are in, named by its code (e.g. "AED").
     */
    public static class Currency implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String name;

        public Currency(String name) {
            // A null name becomes "", so getName never returns null.
            this.name = name != null ? name : "";
        }

        public String getName() {
            return name;
        }
    }
}
