package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Coworking (CoworkingService, a Retrofit service on the gateway base /gw/): spaces, categories, availability,
 * pricing, booking, the user's bookings, bookmarks and the desks' floor plan, answered from stub-seed-coworking.json and what the app
 * books. Bodies are the response classes themselves, snake_case as the app's Gson reads them; times are UTC
 * "yyyy-MM-dd HH:mm:ss". A subscription booking without a chosen subscription answers HTTP 300 with the
 * subscriptions to choose from (SubscriptionErrorResponse).
 */
public final class EndpointsCoworking {

    private static final String GW = "/gw/";
    private static final String USER_ID = "7";
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsCoworking() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-coworking.json");
        s.route("GET", GW + "resources", r -> {
            String category = r.p("category_id");
            boolean bookmarkedOnly = "true".equals(r.p("is_bookmarked"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("coworking_resources")) {
                JsonObject c = withBookmark(s, e.getAsJsonObject());
                boolean inCategory = category == null || category.equals(c.getAsJsonObject("category").get("id").getAsString());
                if (inCategory && (!bookmarkedOnly || c.get("is_bookmarked").getAsBoolean())) out.add(c);
            }
            JsonObject o = page(out, r.i("page", 1), r.i("per_page", 10));
            o.add("categories", s.list("coworking_categories"));
            o.add("locations", s.list("coworking_locations"));
            return o;
        });
        s.route("GET", GW + "categories", r -> page(s.list("coworking_categories"), 1, r.i("per_page", 5)));
        s.route("GET", GW + "resources/bookings", r -> {
            boolean upcoming = !"false".equals(r.p("is_upcoming"));
            String now = format(new Date());
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("coworking_bookings")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("user_id").getAsString().equals(USER_ID) && (b.get("end_time").getAsString().compareTo(now) > 0) == upcoming) {
                    mine.add(booking(s, b));
                }
            }
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            mine.forEach(sorted::add);
            sorted.sort((a, b) -> a.getAsJsonObject().get("start_time").getAsString().compareTo(b.getAsJsonObject().get("start_time").getAsString()));
            if (!"false".equals(r.p("sort_desc"))) Collections.reverse(sorted);
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            return page(out, r.i("page", 1), r.i("per_page", 10));
        });
        s.route("GET", GW + "resources/bookings/(\\d+)", r -> {
            JsonObject b = find(s.list("coworking_bookings"), "id", r.g(0));
            return b == null ? error(404, "Not found", "No such booking") : booking(s, b);
        });
        s.route("PUT", GW + "resources/bookings/(\\d+)/cancel", r -> {
            JsonObject b = find(s.list("coworking_bookings"), "id", r.g(0));
            if (b == null) return error(404, "Not found", "No such booking");
            if (b.get("status").getAsInt() == 3) return error(400, "Cancelled", "This booking is already cancelled");
            b.addProperty("status", 3);
            return obj("id", b.get("id").getAsInt(), "status", 3);
        });
        s.route("GET", GW + "resources/(\\d+)", r -> {
            JsonObject c = find(s.list("coworking_resources"), "id", r.g(0));
            return c == null ? error(404, "Not found", "No such space") : withBookmark(s, c);
        });
        s.route("GET", GW + "resources/(\\d+)/sub-resources", r ->
                page(subResources(s, r.g(0)), r.i("page", 1), r.i("per_page", 20)));
        // availability: type 2 the sub-resources free over the days; else hourly slots of one day, or each day of a range
        s.route("GET", GW + "resources/(\\d+)/availability", r -> {
            JsonObject c = find(s.list("coworking_resources"), "id", r.g(0));
            if (c == null) return error(404, "Not found", "No such space");
            String startDay = (r.p("start_day") != null ? r.p("start_day") : r.p("day")).substring(0, 10);
            String endDay = r.p("end_day") != null ? r.p("end_day").substring(0, 10) : startDay;
            if ("2".equals(r.p("type"))) {
                JsonArray items = new JsonArray();
                for (JsonElement e : subResources(s, r.g(0))) {
                    boolean booked = booked(s, r.g(0), e.getAsJsonObject().get("id").getAsString(),
                            startDay + " 00:00:00", endDay + " 23:59:59");
                    items.add(obj("is_available", !booked, "is_booked", booked, "sub_resource", e));
                }
                return page(items, r.i("page", 1), 20);
            }
            JsonArray slots = new JsonArray();
            JsonObject window = c.getAsJsonObject("operating_hours_scheme").getAsJsonArray("operating_hours_windows").get(0).getAsJsonObject();
            int open = Integer.parseInt(window.get("opening_time").getAsString().substring(0, 2));
            int close = Integer.parseInt(window.get("closing_time").getAsString().substring(0, 2));
            if (r.p("day") != null) {
                String day = r.p("day").substring(0, 10);
                for (int h = open; h < close; h++) {
                    String from = String.format(Locale.US, "%s %02d:00:00", day, h);
                    String to = String.format(Locale.US, "%s %02d:00:00", day, h + 1);
                    boolean booked = booked(s, r.g(0), r.p("sub_resource_id"), from, to);
                    slots.add(obj("date", day, "start_time", from, "end_time", to, "is_available", !booked, "is_booked", booked));
                }
            } else {
                Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startDay));
                for (int i = 0; i < 800 && dayOf(day).compareTo(endDay) <= 0; i++, day.add(Calendar.DATE, 1)) {
                    String d = dayOf(day);
                    boolean booked = booked(s, r.g(0), r.p("sub_resource_id"), d + " 00:00:00", d + " 23:59:59");
                    slots.add(obj("date", d, "start_time", String.format(Locale.US, "%s %02d:00:00", d, open),
                            "end_time", String.format(Locale.US, "%s %02d:00:00", d, close), "is_available", !booked, "is_booked", booked));
                }
            }
            return slots;
        });
        s.route("GET", GW + "resources/(\\d+)/pricing", r -> {
            JsonObject c = find(s.list("coworking_resources"), "id", r.g(0));
            if (c == null) return error(404, "Not found", "No such space");
            double unit = c.getAsJsonObject("pricing_scheme").get("unit_price_amount").getAsDouble();
            double total = unit * units(r.i("type", 1), r.p("start_time"), r.p("end_time"), r.i("iterations", 1));
            if ("1".equals(r.p("payment_method"))) total = 0; // covered by a subscription
            return obj("base_price", unit, "total_price", total);
        });
        s.route("POST", GW + "resources/(\\d+)/book", r -> {
            JsonObject c = find(s.list("coworking_resources"), "id", r.g(0));
            if (c == null) return error(404, "Not found", "No such space");
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            String start = r.p("start_time");
            String end = r.p("end_time");
            if (start == null) return error(400, "Booking", "Choose when to book");
            if (end == null) end = start.substring(0, 11) + "23:59:59";
            // a daily booking's end is its last day (the app sends that day's start, or 23:00 for one day): stored to its end
            if (r.i("type", 1) == 2) end = format(new Date(parse(start).getTime() + (long) units(2, start, end, 1) * 86_400_000L - 1000));
            boolean subscription = "1".equals(r.p("payment_method"));
            if (subscription && !body.has("billing_details")) {
                JsonObject o = obj("title", "Choose a subscription", "parameter_key_info", "subscription_id",
                        "data", s.list("coworking_subscriptions"));
                return new StubServer.Resp(300, o.toString());
            }
            String sub = r.p("sub_resource_id");
            if (booked(s, r.g(0), sub, start, end)) {
                return error(400, "Not available", "This time is already booked");
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", s.nextId());
            b.addProperty("status", c.getAsJsonObject("booking_policy").get("requires_admin_approval").getAsInt() == 1 ? 1 : 2);
            b.addProperty("start_time", start);
            b.addProperty("end_time", end);
            b.addProperty("title", r.p("title"));
            b.addProperty("note", r.p("note"));
            b.addProperty("resource_id", c.get("id").getAsInt());
            if (sub != null) b.addProperty("sub_resource_id", Integer.parseInt(sub));
            b.addProperty("user_id", Integer.parseInt(USER_ID));
            JsonArray invitees = new JsonArray();
            if (body.has("invitees_emails")) {
                for (JsonElement e : body.getAsJsonArray("invitees_emails")) {
                    JsonObject in = e.getAsJsonObject();
                    invitees.add(obj("id", s.nextId(), "email", in.has("email") ? in.get("email").getAsString() : null,
                            "name", in.has("name") ? in.get("name").getAsString() : null));
                }
            }
            b.add("invitees", invitees);
            JsonArray payments = new JsonArray();
            if (r.p("payment_method") != null && !subscription) {
                double unit = c.getAsJsonObject("pricing_scheme").get("unit_price_amount").getAsDouble();
                payments.add(obj("id", s.nextId(), "amount", unit * units(r.i("type", 1), start, end, r.i("iterations", 1)),
                        "currency", c.getAsJsonObject("pricing_scheme").get("unit_price_currency").getAsString(),
                        "payment_method", r.i("payment_method", 5)));
            }
            b.add("payments", payments);
            b.add("invoices", new JsonArray());
            s.list("coworking_bookings").add(b);
            return obj("id", b.get("id"), "domain_id", 1, "user_id", b.get("user_id"), "status", b.get("status"),
                    "start_time", start, "end_time", end, "resource_id", c.get("id"));
        });
        s.route("POST", GW + "resources/(\\d+)/bookmark", r -> {
            if (find(s.list("coworking_resources"), "id", r.g(0)) == null) return error(404, "Not found", "No such space");
            JsonObject existing = bookmark(s, r.g(0));
            if (existing != null) return withDomain(existing);
            JsonObject b = obj("id", s.nextId(), "resource_id", Integer.parseInt(r.g(0)), "user_id", Integer.parseInt(USER_ID));
            s.list("coworking_bookmarks").add(b);
            return withDomain(b);
        });
        s.route("DELETE", GW + "resources/(\\d+)/bookmark", r -> {
            JsonObject existing = bookmark(s, r.g(0));
            if (existing != null) s.list("coworking_bookmarks").remove(existing);
            return obj("deleted", existing != null);
        });
        // the floor plan of the desks (FloorPlanViewModel shows it as SVG): each desk, free or booked over the days asked
        s.route("GET", GW + "resources/(\\d+)/dynamic-floor-plan", r -> {
            StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"400\" height=\"120\">");
            int x = 10;
            for (JsonElement e : subResources(s, r.g(0))) {
                String id = e.getAsJsonObject().get("id").getAsString();
                boolean taken = booked(s, r.g(0), id, day(r.p("start_day")) + " 00:00:00", day(r.p("end_day")) + " 23:59:59");
                svg.append(String.format(Locale.US, "<rect x=\"%d\" y=\"10\" width=\"110\" height=\"60\" fill=\"%s\"/>"
                        + "<text x=\"%d\" y=\"95\">%s</text>", x, taken ? "#d9534f" : "#5cb85c", x, e.getAsJsonObject().get("name").getAsString()));
                x += 130;
            }
            return new StubServer.Resp(200, svg.append("</svg>").toString());
        });
    }

    private static String day(String time) {
        return time == null ? "" : time.substring(0, Math.min(10, time.length()));
    }

    private static JsonObject withDomain(JsonObject bookmark) {
        JsonObject o = bookmark.deepCopy();
        o.addProperty("domain_id", 1);
        return o;
    }

    private static JsonObject bookmark(StubServer s, String resourceId) {
        for (JsonElement e : s.list("coworking_bookmarks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("resource_id").getAsString().equals(resourceId) && b.get("user_id").getAsString().equals(USER_ID)) return b;
        }
        return null;
    }

    private static JsonObject withBookmark(StubServer s, JsonObject resource) {
        JsonObject c = resource.deepCopy();
        c.addProperty("is_bookmarked", bookmark(s, c.get("id").getAsString()) != null);
        return c;
    }

    private static JsonArray subResources(StubServer s, String resourceId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("coworking_sub_resources")) {
            if (e.getAsJsonObject().get("resource_id").getAsString().equals(resourceId)) out.add(e);
        }
        return out;
    }

    /** A booking as MyBooking reads it: the stored record with its space and desk. */
    private static JsonObject booking(StubServer s, JsonObject stored) {
        JsonObject b = stored.deepCopy();
        JsonObject resource = find(s.list("coworking_resources"), "id", stored.get("resource_id").getAsString());
        b.add("resource", withBookmark(s, resource));
        b.add("booking_policy", resource.get("booking_policy"));
        if (stored.has("sub_resource_id") && !stored.get("sub_resource_id").isJsonNull()) {
            b.add("sub_resource", find(s.list("coworking_sub_resources"), "id", stored.get("sub_resource_id").getAsString()));
        }
        JsonObject profile = s.seed.getAsJsonObject("profile");
        b.addProperty("user_full_name", profile.get("fullname").getAsString());
        return b;
    }

    /** Whether a pending or active booking of the space (and desk, when given) overlaps [from, to). */
    private static boolean booked(StubServer s, String resourceId, String subResourceId, String from, String to) {
        for (JsonElement e : s.list("coworking_bookings")) {
            JsonObject b = e.getAsJsonObject();
            int status = b.get("status").getAsInt();
            if (!b.get("resource_id").getAsString().equals(resourceId) || (status != 1 && status != 2)) continue;
            JsonElement sub = b.get("sub_resource_id");
            if (subResourceId != null && sub != null && !sub.isJsonNull() && !sub.getAsString().equals(subResourceId)) continue;
            if (b.get("start_time").getAsString().compareTo(to) < 0 && b.get("end_time").getAsString().compareTo(from) > 0) return true;
        }
        return false;
    }

    /** Units to charge: hours for hourly bookings, days for daily ones (the end's day counted), else the iterations. */
    private static double units(int type, String start, String end, int iterations) throws Exception {
        if (start == null || end == null || type > 2) return Math.max(iterations, 1);
        long ms = parse(end).getTime() - parse(start).getTime();
        return type == 1 ? Math.max(1, Math.ceil(ms / 3600_000d)) : Math.floor(ms / 86_400_000d) + 1;
    }

    private static Date parse(String time) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(time);
    }

    private static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    private static String dayOf(Calendar c) {
        return String.format(Locale.US, "%tF", c);
    }
}
