package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Subscription manager stand-in (base {@code /sm}, RayUrlServer's subscription URL): the bundles a user can
 * subscribe to by category, pricing, subscribing (cash, a saved card of the billing stand-in with its CSC and
 * 3-D Secure steps, or free), the user's subscriptions, perks and archived ones, one subscription, and its
 * management (cancel, payment method, slots, users). ApiAccess calls: the meta/response envelope.
 * Seeded from stub-seed-subscriptions.json; cards and gateway orders are those of the billing stand-in.
 */
public final class EndpointsSubscriptions {

    private static final String SM = "/sm/v1/subscription-manager/subscriber/";
    private static final int CASH = 0;
    private static final int CARD = 1;
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsSubscriptions() {
    }

    /** Registers once per server. */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-subscriptions.json");
        s.route("GET", SM + "bundles", r -> {
            JsonObject o = ok(s.list("subscription_categories"));
            o.add("flags", obj("has_perks", !mine(s, r.p("user_id"), "perk").isEmpty()));
            return o;
        });
        s.route("POST", SM + "bundles/get-pricing", r -> {
            JsonObject[] found = model(s, r.p("bundle_id"), r.p("model_name"));
            if (found == null) return error(404, "Not found", "No such model");
            boolean subscribed = false;
            for (JsonElement e : mine(s, r.p("user_id"), "current")) {
                JsonObject sub = e.getAsJsonObject();
                subscribed |= r.p("bundle_id").equals(str(sub, "bundle_id")) && r.p("model_name").equals(str(sub, "model_name"));
            }
            JsonObject p = pricing(found[1].getAsJsonObject("price"), Math.max(r.i("count", 1), 1));
            p.addProperty("is_subscribed", subscribed);
            return ok(p);
        });
        s.route("POST", SM + "subscriptions/get-pricing", r -> {
            JsonObject sub = find(s.list("subscriptions"), "id", r.p("subscription_id"));
            if (sub == null) return error(404, "Not found", "No such subscription");
            return ok(pricing(sub.getAsJsonObject("price"), Math.max(r.i("count", 1), 1)));
        });
        s.route("POST", SM + "subscriptions/(individual|shared|slot)", r -> subscribe(s, r));
        s.route("GET", SM + "subscriptions", r -> pageOf(mine(s, r.p("user_id"), "current"), r));
        s.route("GET", SM + "perks", r -> pageOf(mine(s, r.p("user_id"), "perk"), r));
        s.route("GET", SM + "subscriptions/archived", r -> pageOf(mine(s, r.p("user_id"), "archived"), r));
        s.route("GET", SM + "contacts", r -> ok(obj("data", s.list("subscription_contacts"))));
        s.route("GET", SM + "subscriptions/([^/]+)", r -> {
            JsonObject sub = find(s.list("subscriptions"), "id", r.g(0));
            return sub == null ? error(404, "Not found", "No such subscription") : ok(sub);
        });
        s.route("POST", SM + "subscriptions/([^/]+)/([a-z-]+)", r -> {
            JsonObject sub = find(s.list("subscriptions"), "id", r.g(0));
            if (sub == null) return error(404, "Not found", "No such subscription");
            return act(s, sub, r.g(1), r);
        });
    }

    /** A user's subscriptions: current (not perks, not archived), perks, or archived ones. */
    private static JsonArray mine(StubServer s, String userId, String which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("subscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            if (!String.valueOf(userId).equals(str(sub, "user_id"))) continue;
            boolean archived = "unsubscribed".equals(str(sub, "state")) || "failed".equals(str(sub, "state"));
            boolean perk = sub.has("is_perk") && sub.get("is_perk").getAsBoolean();
            if (which.equals("archived") ? archived : !archived && (which.equals("perk") == perk)) out.add(sub);
        }
        return out;
    }

    /** One page (page_number from 0, page_size) as GetMySubscriptionsApiAccess reads it. */
    private static JsonObject pageOf(JsonArray all, StubServer.Req r) {
        int size = Math.max(r.i("page_size", 20), 1);
        int number = Math.max(r.i("page_number", 0), 0);
        JsonArray data = new JsonArray();
        // page_number counts from 0: with 45 items and size 20, page 2 holds items 40 to 44 and is
        // the last page; a page past the end is empty and is still reported as last.
        for (int i = number * size; i < Math.min(all.size(), (number + 1) * size); i++) data.add(all.get(i));
        return ok(obj("data", data, "page_number", number, "last_page", (number + 1) * size >= all.size()));
    }

    /** The bundle and model of a bundle id and model name, or null. */
    private static JsonObject[] model(StubServer s, String bundleId, String modelName) {
        for (JsonElement c : s.list("subscription_categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonObject bundle = find(category.getAsJsonArray("bundles"), "id", bundleId);
            JsonObject model = bundle == null ? null : find(bundle.getAsJsonArray("models"), "name", modelName);
            if (model != null) return new JsonObject[]{category, model, bundle};
        }
        return null;
    }

    /** The bill of count units now and next cycle, each count times the unit price. */
    private static JsonObject pricing(JsonObject unit, int count) {
        double value = unit == null ? 0 : unit.get("value").getAsDouble();
        String currency = unit == null ? "" : str(unit, "currency");
        JsonObject bill = obj("total_price", obj("value", value * count, "currency", currency),
                "price_per_unit", obj("value", value, "currency", currency), "units", count, "date", today());
        return obj("current_bill", bill, "next_cycle_bill", bill);
    }

    /**
     * A new subscription to a bundle's model: free models and cash are taken as they are (cash is posted,
     * to be paid on the spot); a card goes through the billing stand-in's checks first.
     */
    private static Object subscribe(StubServer s, StubServer.Req r) {
        JsonObject[] found = model(s, r.p("bundle_id"), r.p("model_name"));
        if (found == null) return error(404, "Not found", "No such model");
        JsonObject model = found[1];
        // Only a price of exactly 0 counts as free, and a free model is subscribed at once
        // whatever payment type is sent.
        boolean free = model.getAsJsonObject("price").get("value").getAsDouble() == 0;
        int type = r.i("payment_method_type", CASH);
        if (!free && type != CASH) {
            // the billing stand-in's card checks: 398 for a CSC, 399 for 3-D Secure, null when it goes through
            Object refused = EndpointsBilling.charge(s, r);
            if (refused != null) return refused;
        }
        JsonObject subscriber = subscriber(s, r.p("user_id"));
        subscriber.addProperty("payment_method_type", type);
        if (r.p("card_id") != null) subscriber.add("payment_method", obj("id", r.p("card_id"), "number", cardNumber(s, r.p("card_id"))));
        JsonArray users = new JsonArray();
        users.add(subscriber);
        if (r.json != null && r.json.has("user_ids")) {
            for (JsonElement id : r.json.getAsJsonArray("user_ids")) {
                JsonObject u = find(s.list("subscription_contacts"), "user_id", id.getAsString());
                if (u != null && !users.contains(u)) users.add(u);
            }
        }
        JsonObject sub = obj("id", "sub-" + s.nextId(), "user_id", r.p("user_id"), "bundle_id", r.p("bundle_id"),
                "model_name", r.p("model_name"), "bundle_title", str(found[2], "title"),
                "category", obj("id", str(found[0], "id"), "name", str(found[0], "name")),
                "model_title", str(model, "title"), "subscriber", subscriber,
                "state", free || type != CASH ? "subscribed" : "posted", "display_mode", 1, "is_perk", false,
                "auto_renewal", Boolean.parseBoolean(r.p("auto_renewal")), "payment_method_type", type);
        // The reference repeats the id's counter, so id sub-7 gives SUB-7.
        sub.addProperty("reference_id", "SUB-" + sub.get("id").getAsString().substring(4));
        for (String k : new String[]{"model_type", "tracking_type", "price", "recurrence", "benefits", "limit", "allowed_payment_methods"}) {
            if (model.has(k)) sub.add(k, model.get(k).deepCopy());
        }
        sub.add("next_price", model.get("price").deepCopy());
        // A one-off model gets no next_billing_date at all.
        long next = nextBilling(model.getAsJsonObject("recurrence"));
        if (next > 0) sub.addProperty("next_billing_date", next);
        if (r.p("group_id") != null) sub.addProperty("group_id", r.p("group_id"));
        JsonArray consumptions = new JsonArray();
        consumptions.add(obj("users", users, "benefits", model.get("benefits").deepCopy()));
        sub.add("consumptions", consumptions);
        s.list("subscriptions").add(sub);
        return ok(sub);
    }

    /** Cancel, change how it is paid, add slots, set a group's users or a slot's user. */
    private static Object act(StubServer s, JsonObject sub, String action, StubServer.Req r) {
        switch (action) {
            case "cancel-individual":
            case "cancel-shared":
            case "cancel-slot":
                sub.addProperty("state", "unsubscribed");
                sub.addProperty("auto_renewal", false);
                break;
            case "change-payment-method":
                int type = r.i("payment_method_type", -1);
                if (type != CASH && type != CARD) return error(400, "Payment", "Unknown payment method");
                if (type == CARD && card(s, r.p("card_id")) == null) return error(400, "Payment", "No such card");
                sub.addProperty("payment_method_type", type);
                sub.addProperty("is_invalid_payment_method", false);
                sub.getAsJsonObject("subscriber").addProperty("payment_method_type", type);
                if (type == CARD) {
                    sub.getAsJsonObject("subscriber").add("payment_method", obj("id", r.p("card_id"), "number", cardNumber(s, r.p("card_id"))));
                } else {
                    sub.getAsJsonObject("subscriber").remove("payment_method");
                }
                break;
            case "add-slots":
                for (JsonElement id : r.json.getAsJsonArray("user_ids")) {
                    JsonArray users = new JsonArray();
                    JsonObject u = find(s.list("subscription_contacts"), "user_id", id.getAsString());
                    if (u != null) users.add(u);
                    sub.getAsJsonArray("consumptions").add(obj("slot_id", "slot-" + s.nextId(), "users", users,
                            "benefits", sub.get("benefits").deepCopy()));
                }
                break;
            case "update-users":
                JsonArray users = new JsonArray();
                users.add(sub.get("subscriber"));
                for (JsonElement id : r.json.getAsJsonArray("user_ids")) {
                    JsonObject u = find(s.list("subscription_contacts"), "user_id", id.getAsString());
                    if (u != null && !users.contains(u)) users.add(u);
                }
                // update-users rewrites only the first consumption, keeping the subscriber first
                // and skipping unknown or repeated contacts.
                sub.getAsJsonArray("consumptions").get(0).getAsJsonObject().add("users", users);
                break;
            case "assign-slot":
                JsonObject slot = find(sub.getAsJsonArray("consumptions"), "slot_id", r.p("slot_id"));
                if (slot == null) return error(404, "Not found", "No such slot");
                JsonArray holder = new JsonArray();
                JsonObject u = r.p("user_id") == null ? null : find(s.list("subscription_contacts"), "user_id", r.p("user_id"));
                if (u != null) holder.add(u);
                slot.add("users", holder);
                break;
            default:
                return error(404, "Not found", action);
        }
        return ok(obj("success", true));
    }

    private static JsonObject card(StubServer s, String id) {
        return EndpointsBilling.card(s, String.valueOf(id));
    }

    /** The card's masked number as the subscription manager writes it, with lower-case x's ("424242xxxxxx4242"). */
    private static String cardNumber(StubServer s, String id) {
        JsonObject c = card(s, id);
        return c == null ? "" : str(c, "number").toLowerCase(java.util.Locale.ROOT);
    }

    /** Milliseconds of the next bill, count cycles from now, or 0 for a one-off (no recurrence, cycle "none"). */
    private static long nextBilling(JsonObject recurrence) {
        int count = recurrence == null || !recurrence.has("count") ? 0 : recurrence.get("count").getAsInt();
        int field = recurrence == null ? -1 : java.util.Arrays.asList("day", "week", "month", "year").indexOf(str(recurrence, "cycle_type"));
        if (count <= 0 || field < 0) return 0;
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(new int[]{java.util.Calendar.DATE, java.util.Calendar.WEEK_OF_YEAR, java.util.Calendar.MONTH, java.util.Calendar.YEAR}[field], count);
        return next.getTimeInMillis();
    }

    /** The subscriber as the subscription lists show them: the seeded profile or a contact. */
    private static JsonObject subscriber(StubServer s, String userId) {
        JsonObject profile = s.seed.getAsJsonObject("profile");
        if (String.valueOf(userId).equals(str(profile, "user_id"))) {
            return obj("user_id", userId, "name", str(profile, "fullname"), "email", str(profile, "email"));
        }
        JsonObject contact = find(s.list("subscription_contacts"), "user_id", String.valueOf(userId));
        return contact != null ? contact.deepCopy() : obj("user_id", userId, "name", "");
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
