/*
 * Registers the launcher, sign-in and Petition routes on a StubServer and hands the other areas to
 * their Endpoints classes, EndpointsFirstLoad last. Handlers read and edit the server's named JSON
 * collections in place, so a POST's change shows in later GETs. Sign-in keeps a printed six-digit
 * code per e-mail or phone in s.codes, and a matching code maps a new UUID session to that
 * identity in s.sessions. user resolves an identity to the seeded profile, a completed
 * registration or null; a null one waits in new_users until CompleteRegistration moves it to
 * registered_users.
 */
package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/** The endpoints of the stand-in server, by the app's caller (see StubServer). */
final class Endpoints {

    private static final String V1 = "/api/v1/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Endpoints() {
    }

    static void register(StubServer s) {
        launcher(s);
        auth(s);
        petition(s);
        EndpointsLeases.register(s);
        EndpointsMarketplace.register(s);
        EndpointsCoworking.register(s);
        EndpointsHome.register(s);
        EndpointsLandlord.register(s);
        EndpointsFeed.register(s);
        EndpointsBilling.register(s);
        EndpointsEvents.register(s);
        EndpointsSubscriptions.register(s);
        EndpointsProfile.register(s);
        EndpointsFood.register(s);
        EndpointsForms.register(s);
        EndpointsMedia.register(s);
        // last: an area's own routes answer first (the first matching route answers)
        EndpointsFirstLoad.register(s);
    }

    /** GET path answers {key: the collection}; with a search value, only records whose text holds it. */
    private static void list(StubServer s, String path, String collection, String key) {
        s.route("GET", V1 + path, r -> ok(obj(key, search(s.list(collection), r.p("value_search")))));
    }

    static JsonArray search(JsonArray all, String query) {
        if (query == null || query.isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.toString().toLowerCase().contains(query.toLowerCase())) out.add(e);
        }
        return out;
    }

    /** A new record from the request's parameters, stored with a fresh id. */
    private static JsonObject store(StubServer s, String collection, StubServer.Req r, String... keys) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.nextId()));
        for (String k : keys) {
            if (r.p(k) != null) o.addProperty(k, r.p(k));
        }
        s.list(collection).add(o);
        return o;
    }

    /** The due of that id, whichever category holds it. */
    private static JsonObject due(StubServer s, String id) {
        for (JsonElement c : s.list("dues_categories")) {
            JsonObject d = find(c.getAsJsonObject().getAsJsonArray("items"), "id", id);
            if (d != null) return d;
        }
        return null;
    }

    /** Legacy Petition endpoints (comm/Petition, MockFooPetition): meta/response envelope. */
    private static void petition(StubServer s) {
        list(s, "Beacons/GetDomainBeacons", "beacons", "beacons");
        list(s, "FrequentContacts/Get", "numbers", "numbers");
        list(s, "ExternalLinks/Get", "external_links", "links");
        list(s, "Feedback/GetType", "feedback_types", "types");
        list(s, "Feedback/GetFeedbackMessage", "received_feedback", "feedback");
        list(s, "Events/GetArchivedEvents", "archived_events", "events");
        list(s, "Surveys/GetArchived", "archived_surveys", "surveys");
        s.route("GET", V1 + "Events/GetMyEvents", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("events")) {
                JsonObject rsvp = e.getAsJsonObject().getAsJsonObject("rsvp");
                if (rsvp != null && !"no".equals(rsvp.get("status").getAsString())) mine.add(e);
            }
            // count: the archived events, which the "Archived events (N)" link shows
            return ok(obj("events", search(mine, r.p("value_search")), "count", s.list("archived_events").size()));
        });
        s.route("GET", V1 + "Events/Get", r -> {
            if (r.p("event_id") != null) {
                JsonObject e = find(s.list("events"), "id", r.p("event_id"));
                return e == null ? error(404, "Not found", "No such event") : ok(obj("event", e, "events", new JsonArray()));
            }
            JsonObject page = StubServer.page(s.list("events"), r.i("current_page", 1), 20);
            return ok(obj("events", page.get("items"), "has_more", page.get("has_more"), "current_page", page.get("current_page")));
        });
        // each category with its events (by category_id), those holding the search text
        s.route("GET", V1 + "Events/GetCategory", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : s.list("event_categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                category.add("events", search(EndpointsFirstLoad.where(s.list("events"), "category_id",
                        category.get("id").getAsString()), r.p("value_search")));
                out.add(category);
            }
            return ok(obj("categories", out));
        });
        // the user's answer (yes, maybe, no; a ticket for a ticketed event) moves the event's counts
        s.route("POST", V1 + "Events/RSVP", r -> {
            JsonObject e = find(s.list("events"), "id", r.p("event_id"));
            if (e == null) return error(404, "Not found", "No such event");
            String[] counts = {"yes", "total_yes", "maybe", "total_maybe", "no", "total_no"};
            JsonObject old = e.getAsJsonObject("rsvp");
            for (int i = 0; i < counts.length; i += 2) {
                int n = e.has(counts[i + 1]) ? e.get(counts[i + 1]).getAsInt() : 0;
                if (old != null && counts[i].equals(old.get("status").getAsString())) n--;
                if (counts[i].equals(r.p("status"))) n++;
                e.addProperty(counts[i + 1], n);
            }
            e.add("rsvp", obj("status", r.p("status"), "ticket_id", r.p("ticket_id")));
            return ok(obj("status", "OK", "data", e));
        });
        s.route("GET", V1 + "Surveys/Get", r -> {
            if (r.p("survey_id") != null) {
                JsonObject survey = find(s.list("surveys"), "id", r.p("survey_id"));
                if (survey == null) return error(404, "Not found", "No such survey");
                JsonObject shown = survey.deepCopy(); // with the user's answers, none until answered
                if (!shown.has("answers")) shown.add("answers", new JsonArray());
                return ok(obj("survey", shown));
            }
            return ok(obj("surveys", search(s.list("surveys"), r.p("value_search"))));
        });
        s.route("POST", V1 + "Surveys/StartAnswering", r -> {
            JsonObject survey = find(s.list("surveys"), "id", r.p("survey_id"));
            if (survey == null) return error(404, "Not found", "No such survey");
            survey.addProperty("is_started", 1);
            return ok(obj("status", "OK"));
        });
        // the answers are stored and counted: each option's percentage of the choices made on its question
        s.route("POST", V1 + "Surveys/Answer", r -> {
            JsonObject survey = find(s.list("surveys"), "id", r.p("survey_id"));
            if (survey == null) return error(404, "Not found", "No such survey");
            survey.addProperty("is_answered", 1);
            // a poll shows its results once answered
            survey.addProperty("display_answer", survey.has("is_poll") ? survey.get("is_poll").getAsInt() : 0);
            JsonArray answers = r.json != null && r.json.has("answers") ? r.json.getAsJsonArray("answers") : new JsonArray();
            survey.add("answers", answers);
            for (JsonElement q : survey.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                if (!question.has("options")) continue;
                int total = 0;
                for (JsonElement o : question.getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject();
                    int votes = option.has("votes") ? option.get("votes").getAsInt() : 0;
                    for (JsonElement a : answers) {
                        for (JsonElement chosen : a.getAsJsonObject().getAsJsonArray("answers")) {
                            JsonObject c = chosen.getAsJsonObject();
                            if (c.has("option_id") && c.get("option_id").getAsString().equals(option.get("id").getAsString())) votes++;
                        }
                    }
                    option.addProperty("votes", votes);
                    total += votes;
                }
                for (JsonElement o : question.getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject();
                    option.addProperty("percentage", total == 0 ? 0 : option.get("votes").getAsInt() * 100 / total);
                }
            }
            return ok(obj("survey", survey));
        });
        // the dues by category, with the totals still to pay and paid
        s.route("GET", "/api/v2/Dues/Get", r -> {
            if (r.p("due_id") != null) {
                JsonObject due = due(s, r.p("due_id"));
                return due == null ? error(404, "Not found", "No such due") : ok(obj("due", due));
            }
            JsonObject resp = s.seed.getAsJsonObject("dues_totals").deepCopy();
            double upcoming = 0;
            double paid = 0;
            JsonArray categories = new JsonArray();
            for (JsonElement c : s.list("dues_categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                for (JsonElement d : category.getAsJsonArray("items")) {
                    JsonObject due = d.getAsJsonObject();
                    upcoming += due.get("remaining_amount").getAsDouble();
                    paid += due.get("payment_amount").getAsDouble() - due.get("remaining_amount").getAsDouble();
                }
                category.add("items", search(category.getAsJsonArray("items"), r.p("value_search")));
                categories.add(category);
            }
            resp.addProperty("total_upcoming", upcoming);
            resp.addProperty("total_paid", paid);
            resp.add("categories", categories);
            return ok(resp);
        });
        // a payment with a saved card (EndpointsBilling's cards) takes the amount off what remains
        s.route("*", V1 + "Dues/Pay", r -> {
            JsonObject due = due(s, r.p("due_id"));
            if (due == null) return error(404, "Not found", "No such due");
            if (find(s.list("cards"), "id", r.p("card_id")) == null && find(s.list("cards"), "external_id", r.p("card_id")) == null) {
                return error(400, "Payment", "A card is required");
            }
            double amount = Double.parseDouble(r.p("amount"));
            double remaining = due.get("remaining_amount").getAsDouble();
            if (amount <= 0 || amount > remaining) return error(400, "Payment", "The amount is more than what remains");
            JsonObject payment = store(s, "due_payments", r, "amount", "currency", "card_id");
            payment.addProperty("payment_method", "card");
            payment.addProperty("paid_on", System.currentTimeMillis() / 1000);
            due.getAsJsonArray("payments").add(payment);
            due.addProperty("remaining_amount", remaining - amount);
            due.addProperty("is_settled", remaining - amount == 0 ? 1 : 0);
            due.addProperty("is_partially_settled", remaining - amount == 0 ? 0 : 1);
            due.addProperty("allow_payment", remaining - amount == 0 ? 0 : 1);
            return ok(obj("status", "OK", "payment", payment));
        });
        s.route("GET", V1 + "Deals/GetDeals", r -> ok(obj("categories",
                EndpointsEvents.withQrUrls(s, search(s.list("deal_categories"), r.p("value_search"))), "banners", s.list("deal_banners"))));
        s.route("POST", V1 + "Feedback/AddFeedback", r -> ok(obj("status", "OK", "feedback",
                store(s, "sent_feedback", r, "message", "subject", "anonymous", "type_id"))));
        s.route("GET", V1 + "CorporateContacts/Get", r -> {
            JsonObject page = StubServer.page(search(s.list("corporate_contacts"), r.p("search_value")), r.i("page", 1), 20);
            return ok(obj("contacts", page.get("items"), "has_more", page.get("has_more"), "current_page", page.get("current_page")));
        });
        s.route("POST", V1 + "media/image-upload", r -> {
            String id = String.valueOf(s.nextId());
            JsonObject upload = obj("path", "/media/" + id + ".jpg", "thumblink", "/media/" + id + "_thumb.jpg");
            upload.addProperty("image", r.p("image"));
            s.list("media_uploads").add(upload);
            return ok(obj("path", upload.get("path"), "thumblink", upload.get("thumblink")));
        });
        s.route("POST", V1 + "EntityProfiles/SendEmail", r -> ok(obj("message", "Your e-mail was sent",
                "email", store(s, "sent_emails", r, "entity_profile_id", "subject", "body"))));
        s.route("POST", V1 + "auth/ChangePassword", r -> {
            if (r.p("new") == null || r.p("new").length() < 6) return error(400, "Password", "The new password is too short");
            return ok(obj("message", "Your password was changed"));
        });
        s.route("GET", V1 + "Data/RequestData", r -> ok(obj("message", "Your request was received",
                "request", store(s, "data_requests", r, "domain_id"))));
        // deleting the account ends its session: the app's next call answers as expired
        s.route("POST", V1 + "Data/RequestDeleteData", r -> {
            if (r.p("password") == null || r.p("password").isEmpty()) return error(400, "Password", "The password is required");
            JsonObject request = store(s, "delete_requests", r, "domain_id");
            s.sessions.remove(String.valueOf(r.session()));
            return ok(obj("message", "Your account will be deleted", "request", request));
        });
    }

    /** The profile of the session's account; the seeded one for a session without a registered account. */
    static JsonElement profileOf(StubServer s, StubServer.Req r) {
        String who = r.session() == null ? null : s.sessions.get(r.session());
        JsonObject user = who == null ? null : user(s, who);
        return user == null ? s.seed.get("profile") : user.get("profile");
    }

    /** Domains/Get and Features/Get, read by LauncherDataSyncManager's ApiAccess calls. */
    private static void launcher(StubServer s) {
        s.route("GET", V1 + "Domains/Get", r -> ok(obj("domains", s.list("domains"), "should_post_analytics", 0)));
        s.route("GET", V1 + "Features/Get", r -> {
            String domainId = r.p("domain_id");
            if (find(s.list("domains"), "id", String.valueOf(domainId)) == null) {
                return error(404, "Not found", "No domain " + domainId);
            }
            JsonArray features = new JsonArray();
            for (JsonElement e : s.list("features")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("domain_id").getAsString().equals(domainId)) {
                    features.add(obj("feature", f, "customization", obj("name", f.get("display_name").getAsString())));
                }
            }
            JsonObject resp = obj("data", features, "categories", s.list("home_categories"),
                    "profile", profileOf(s, r), "is_landlord", 0, "followers_count", s.list("followers").size(),
                    "followees_count", s.list("followees").size(), "has_payment_gateway", 1, "supports_google_pay", 0,
                    "domain_customization", 0);
            resp.add("feed_moderator_settings", s.seed.get("feed_moderator_settings"));
            return ok(resp);
        });
    }

    /**
     * Sign-in stand-in: request-code stores and prints a code, validate/login compares it and opens a session.
     * The seeded profile's e-mail or phone, and whoever completed a registration, sign in as registered users;
     * anyone else gets a new account that must complete its registration (the profile form's static fields).
     */
    private static void auth(StubServer s) {
        StubServer.Handler requestCode = r -> {
            String who = who(r);
            if (who == null || who.isEmpty()) return error(400, "Error", "E-mail or phone is required");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.codes.put(who, code);
            System.out.println("[stub-server] sign-in code for " + who + ": " + code);
            return ok(obj("status", "OK", "message", "A code was sent to " + who));
        };
        s.route("*", V1 + "auth/(?:request-code|ResendCode)", requestCode);
        StubServer.Handler validate = r -> {
            String who = who(r);
            String code = r.p("short_code") != null ? r.p("short_code") : r.p("password");
            if (who == null || code == null || !code.equals(s.codes.get(who))) {
                return error(400, "Wrong code", "The code is not valid");
            }
            String session = UUID.randomUUID().toString();
            s.sessions.put(session, who);
            JsonObject user = user(s, who);
            JsonObject resp = obj("status", "OK", "session", session, "user", user);
            if (user == null) {
                user = obj("id", s.nextId(), "email", who.contains("@") ? who : "", "profile", obj("phone", who.contains("@") ? "" : who));
                s.list("new_users").add(obj("who", who, "user", user));
                resp = obj("status", "OK", "session", session, "user", user, "should_complete_registration", 1,
                        "profile_static_fields", s.seed.get("profile_static_fields"));
            }
            return new StubServer.Resp(200, ok(resp).toString()).header("X-Session", session);
        };
        s.route("*", V1 + "auth/(?:ValidateCode|login)", validate);
        s.route("*", V1 + "auth/status", r -> ok(obj("status", "OK")));
        s.route("*", V1 + "auth/logout", r -> {
            s.sessions.remove(String.valueOf(r.session()));
            return ok(obj("status", "OK"));
        });
        // the registration form of a new account: its fields become the account's profile
        s.route("POST", V1 + "Profile/CompleteRegistration", r -> {
            String who = s.sessions.get(String.valueOf(r.session()));
            JsonObject pending = who == null ? null : find(s.list("new_users"), "who", who);
            if (pending == null) return error(401, "Session expired", "Your session has expired");
            JsonObject user = pending.getAsJsonObject("user");
            JsonObject profile = user.getAsJsonObject("profile");
            for (String k : new String[]{"fname", "lname", "phone", "gender", "about", "image"}) {
                if (r.p(k) != null) profile.addProperty(k, r.p(k));
            }
            if (r.p("email") != null) user.addProperty("email", r.p("email"));
            profile.addProperty("id", user.get("id").getAsInt());
            profile.addProperty("user_id", user.get("id").getAsInt());
            profile.addProperty("fullname", (str(profile, "fname") + " " + str(profile, "lname")).trim());
            s.list("new_users").remove(pending);
            s.list("registered_users").add(obj("who", who, "user", user));
            return ok(obj("user", user));
        });
    }

    /** The registered account of a phone or e-mail (the seeded profile's, or one that completed its registration). */
    static JsonObject user(StubServer s, String who) {
        JsonObject seeded = s.seed.getAsJsonObject("profile");
        if (who.equals(str(seeded, "email")) || who.equals(str(seeded, "phone"))) {
            return obj("id", seeded.get("user_id").getAsInt(), "email", str(seeded, "email"), "profile", seeded);
        }
        JsonObject registered = find(s.list("registered_users"), "who", who);
        return registered == null ? null : registered.getAsJsonObject("user").deepCopy();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String who(StubServer.Req r) {
        for (String k : new String[]{"email", "phone", "username", "phone_number"}) {
            if (r.p(k) != null && !r.p(k).isEmpty()) return r.p(k);
        }
        return null;
    }
}
