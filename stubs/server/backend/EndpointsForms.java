package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Forms features (FormsService, a Retrofit service: bodies are its response classes, no meta envelope): a
 * feature's categories with their subcategories and forms, a form's fields, submitting one (required fields
 * checked), the user's own and received submissions, the admin's list and status changes. Visits (VisitsService)
 * by tab: pending (status 0), upcoming (approved, not ended) and past (ended), the host's own or, for an admin, all;
 * a visit the user adds with its visitors and vehicles is stored pending (a visitor needs a first name and a phone).
 * The domain's access beacons (Petition's Beacons/GetDomainBeacons, answered in Endpoints) are seeded here too.
 * Seeded from stub-seed-forms.json.
 */
public final class EndpointsForms {

    private static final String V1 = "/api/v1/Forms/";
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsForms() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-forms.json");
        s.route("GET", V1 + "GetCategories", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.list("form_categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("parent_id") && c.get("feature_id").getAsString().equals(r.p("feature_id"))) items.add(category(s, c));
            }
            return obj("items", items);
        });
        s.route("GET", V1 + "GetForm", r -> {
            JsonObject f = find(s.list("forms"), "id", r.p("form_id"));
            return f != null ? f : error(404, "Not found", "No form " + r.p("form_id"));
        });
        s.route("POST", V1 + "Submit", r -> submit(s, r));
        visits(s);
        // the user's own submissions, or (received=1) the ones sent to them; newest first
        s.route("GET", V1 + "GetSubmissions", r -> {
            String me = me(s, r);
            String key = r.i("received", 0) == 1 ? "receiver_id" : "user_id";
            JsonArray out = new JsonArray();
            for (JsonElement e : newestFirst(s, r.p("feature_id"))) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(key) && o.get(key).getAsString().equals(me)) out.add(o);
            }
            return page(out, r.i("page", 1), 20);
        });
        s.route("GET", V1 + "GetSubmission", r -> {
            JsonObject o = find(s.list("form_submissions"), "id", r.p("id"));
            return o != null ? o : error(404, "Not found", "No submission " + r.p("id"));
        });
        s.route("GET", V1 + "Admin/GetSubmissions", r -> page(newestFirst(s, r.p("feature_id")), r.i("page", 1), 20));
        s.route("POST", V1 + "Admin/UpdateStatus", r -> {
            JsonObject o = find(s.list("form_submissions"), "id", r.p("id"));
            if (o == null) return error(404, "Not found", "No submission " + r.p("id"));
            o.addProperty("status", r.p("status"));
            return o;
        });
    }

    /** Visits/Get, Visits/GetVisit and Visits/Add. */
    private static void visits(StubServer s) {
        s.route("GET", "/api/v1/Visits/Get", r -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("visits")) {
                JsonObject v = e.getAsJsonObject();
                boolean ended = v.get("end_time").getAsString().compareTo(now) < 0;
                String tab = ended ? "past" : v.get("status").getAsInt() == 0 ? "pending" : "upcoming";
                if (tab.equals(r.p("tab")) && (r.i("is_admin", 0) == 1 || v.get("host_id").getAsString().equals(me(s, r)))) out.add(v);
            }
            return obj("items", out);
        });
        s.route("GET", "/api/v1/Visits/GetVisit", r -> {
            JsonObject v = find(s.list("visits"), "id", r.p("id"));
            return v != null ? v : error(404, "Not found", "No visit " + r.p("id"));
        });
        s.route("POST", "/api/v1/Visits/Add", r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            JsonArray visitors = new JsonArray();
            for (JsonElement e : body.has("visitors") ? body.getAsJsonArray("visitors") : new JsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("first_name") || !p.has("phone")) return error(400, "Missing field", "A visitor needs a first name and a phone");
                visitors.add((p.get("first_name").getAsString() + " " + (p.has("last_name") ? p.get("last_name").getAsString() : "")).trim());
            }
            if (visitors.isEmpty() || !body.has("start_time") || !body.has("end_time")) return error(400, "Missing field", "A visit needs its time and a visitor");
            JsonArray vehicles = new JsonArray();
            for (JsonElement e : body.has("vehicles") ? body.getAsJsonArray("vehicles") : new JsonArray()) {
                vehicles.add(e.getAsJsonObject().get("license_plate").getAsString());
            }
            int id = s.nextId();
            JsonObject profile = profile(s, r);
            JsonObject v = obj("id", id, "code", "VST-" + id, "host_id", profile.get("user_id").getAsString(),
                    "host_name", profile.get("fullname"), "start_time", body.get("start_time"), "end_time", body.get("end_time"),
                    "status", 0, "type", body.get("type"), "purpose", body.get("purpose"), "visitors", visitors, "vehicles", vehicles);
            s.list("visits").add(v);
            return v;
        });
    }

    /** A category with its forms (without their fields) and its subcategories. */
    private static JsonObject category(StubServer s, JsonObject c) {
        JsonObject out = c.deepCopy();
        JsonArray forms = new JsonArray();
        for (JsonElement e : s.list("forms")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.remove("fields");
            if (f.get("category_id").getAsInt() == c.get("id").getAsInt()) forms.add(f);
        }
        JsonArray subs = new JsonArray();
        for (JsonElement e : s.list("form_categories")) {
            JsonObject sub = e.getAsJsonObject();
            if (sub.has("parent_id") && sub.get("parent_id").getAsInt() == c.get("id").getAsInt()) subs.add(category(s, sub));
        }
        out.add("forms", forms);
        out.add("subcategories", subs);
        return out;
    }

    /** Stores the answers to a form as a pending submission of the user; a required field left empty is refused. */
    private static Object submit(StubServer s, StubServer.Req r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        JsonObject form = find(s.list("forms"), "id", body.has("form_id") ? body.get("form_id").getAsString() : null);
        if (form == null) return error(404, "Not found", "No such form");
        JsonObject given = new JsonObject();
        for (JsonElement e : body.has("values") ? body.getAsJsonArray("values") : new JsonArray()) {
            given.add(e.getAsJsonObject().get("field_id").getAsString(), e.getAsJsonObject().get("value"));
        }
        JsonArray values = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject();
            JsonElement value = given.get(field.get("id").getAsString());
            if (value == null || value.getAsString().isEmpty()) {
                if (field.get("is_required").getAsBoolean()) return error(400, "Missing field", field.get("label").getAsString() + " is required");
                continue;
            }
            values.add(obj("field_id", field.get("id"), "label", field.get("label"), "value", value));
        }
        JsonObject category = find(s.list("form_categories"), "id", form.get("category_id").getAsString());
        JsonObject parent = category.has("parent_id") ? find(s.list("form_categories"), "id", category.get("parent_id").getAsString()) : null;
        JsonObject profile = profile(s, r);
        JsonObject o = obj("id", s.nextId(), "feature_id", category.get("feature_id").getAsInt(), "form_id", form.get("id"),
                "form_title", form.get("title"), "category_name", (parent != null ? parent : category).get("name"),
                "status", "pending", "status_color", "#F5A623", "user_id", profile.get("user_id").getAsString(),
                "submitted_by", profile.get("fullname"),
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                "values", values, "attachments", new JsonArray(), "comments", new JsonArray());
        if (parent != null) o.add("sub_category_name", category.get("name"));
        s.list("form_submissions").add(o);
        return o;
    }

    /** The submissions (of one feature when given), the newest first. */
    private static JsonArray newestFirst(StubServer s, String featureId) {
        JsonArray out = new JsonArray();
        JsonArray all = s.list("form_submissions");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (featureId == null || o.get("feature_id").getAsString().equals(featureId)) out.add(o);
        }
        return out;
    }

    /** The profile of the session's account; the seeded one for a session without a registered account. */
    private static JsonObject profile(StubServer s, StubServer.Req r) {
        String who = r.session() == null ? null : s.sessions.get(r.session());
        JsonObject user = who == null ? null : Endpoints.user(s, who);
        return user == null ? s.seed.getAsJsonObject("profile") : user.getAsJsonObject("profile");
    }

    private static String me(StubServer s, StubServer.Req r) {
        return profile(s, r).get("user_id").getAsString();
    }
}
