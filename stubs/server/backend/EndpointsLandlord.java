package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lease members, documents, signing and lease invoices, the landlord's dashboard, units, invoices, dues and
 * payments (LeaseManagementService, a Retrofit service: bodies are its response classes, no meta envelope).
 * Works on the collections of stub-seed-leases.json and stores what the app sends.
 */
public final class EndpointsLandlord {

    private static final String V1 = "/api/v1/";
    private static boolean registered;

    private EndpointsLandlord() {
    }

    /** One page (10 a page) of list with its items under key. */
    private static JsonObject paged(JsonArray list, StubServer.Req r, String key) {
        JsonObject p = page(list, r.i("page", 1), 10);
        p.add(key, p.remove("items"));
        return p;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The records of list whose key holds value. */
    private static JsonArray where(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        }
        return out;
    }

    /** A lease document of any lease, by id. */
    private static JsonObject document(StubServer s, String id) {
        for (JsonElement l : s.list("leases")) {
            JsonObject lease = l.getAsJsonObject();
            JsonObject d = lease.has("lease_documents") ? find(lease.getAsJsonArray("lease_documents"), "id", id) : null;
            if (d != null) return d;
        }
        return null;
    }

    /** Count and amounts of the landlord's invoices in one commitment status: due in the range, or overdue at all. */
    private static JsonObject revenue(StubServer s, int commitment, String start, String end) {
        int items = 0;
        double total = 0;
        double settled = 0;
        String currency = null;
        for (JsonElement e : where(s.list("invoices"), "commitment", String.valueOf(commitment))) {
            JsonObject in = e.getAsJsonObject();
            String due = str(in, "due_on");
            if (commitment != 1 && (due.compareTo(start) < 0 || due.compareTo(end + " 23:59:59") > 0)) continue;
            items++;
            total += in.get("total_amount").getAsDouble();
            settled += in.get("total_amount").getAsDouble() - in.get("remaining_amount").getAsDouble();
            currency = str(in, "currency");
        }
        return obj("items", items, "currency", currency, "subtotal", settled, "total", total);
    }

    /** Registers once, whoever calls first (Endpoints.register or a test). */
    public static synchronized void register(StubServer s) {
        if (registered) return;
        registered = true;
        EndpointsLeases.register(s);
        s.route("POST", V1 + "Leases/SignLease", r -> {
            JsonObject lease = find(s.list("leases"), "id", r.p("lease_id"));
            if (lease == null) return error(404, "Not found", "No such lease");
            if (!lease.get("is_signable").getAsBoolean()) return error(400, "Lease", "This lease can't be signed");
            lease.addProperty("status", 2);
            lease.addProperty("is_signable", false);
            lease.addProperty("lessee_signature", r.p("signature"));
            lease.addProperty("signed_on", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            return lease;
        });
        s.route("GET", V1 + "Leases/GetLeaseMembers", r -> where(s.list("lease_members"), "lease_id", r.p("lease_id")));
        s.route("POST", V1 + "Leases/AddLeaseMember", r -> {
            if (find(s.list("leases"), "id", r.p("lease_id")) == null) return error(404, "Not found", "No such lease");
            JsonObject m = obj("id", s.nextId(), "lease_id", r.i("lease_id", 0), "first_name", r.p("first_name"),
                    "last_name", r.p("last_name"), "email", r.p("email"), "phone", r.p("phone"), "is_owner", false);
            s.list("lease_members").add(m);
            return m;
        });
        s.route("POST", V1 + "Leases/DeleteLeaseMember", r -> {
            JsonObject m = find(where(s.list("lease_members"), "lease_id", r.p("lease_id")), "id", r.p("id"));
            if (m == null) return error(404, "Not found", "No such member");
            s.list("lease_members").remove(m);
            return obj("status", "OK");
        });
        // a file part stores the file for the document (waiting for review); none removes it
        s.route("POST", V1 + "Leases/UpdateDocument", r -> {
            JsonObject d = document(s, r.p("document_id"));
            if (d == null) return error(404, "Not found", "No such document");
            String file = r.p("file") == null ? "" : r.p("file").substring("file:".length());
            d.addProperty("url", file.isEmpty() ? "" : "/media/documents/" + s.nextId() + "/" + file);
            d.addProperty("file_name", file);
            d.addProperty("file_type", file.contains(".") ? file.substring(file.lastIndexOf('.') + 1) : "");
            d.addProperty("status", file.isEmpty() ? 0 : 1);
            return d;
        });
        s.route("GET", V1 + "Leases/GetInvoices", r -> paged(Endpoints.search(where(s.list("invoices"), "lease_id",
                r.p("lease_id")), r.p("search_value")), r, "invoices"));
        s.route("GET", V1 + "Leases/GetInvoice", r -> {
            JsonObject in = find(s.list("invoices"), "id", r.p("id"));
            return in != null ? in : error(404, "Not found", "No such invoice");
        });
        s.route("POST", V1 + "Leases/AddInvoiceDocument", r -> {
            JsonObject in = find(s.list("invoices"), "id", r.p("invoice_id"));
            if (in == null || r.p("file") == null) return error(400, "Upload", "An invoice and a file are required");
            String file = r.p("file").substring("file:".length());
            JsonObject d = obj("id", s.nextId(), "url", "/media/invoices/" + file, "file_type",
                    file.substring(file.lastIndexOf('.') + 1), "file_name", file, "invoice_id", in.get("id"), "status", 1);
            if (!in.has("attachments")) in.add("attachments", new JsonArray());
            in.getAsJsonArray("attachments").add(d);
            return d;
        });
        s.route("GET", V1 + "Landlord/GetMetaData", r -> {
            int vacant = 0;
            for (JsonElement u : s.list("landlord_units")) {
                if (where(u.getAsJsonObject().getAsJsonArray("leases"), "status", "2").isEmpty()) vacant++;
            }
            return obj("units", obj("vacant", vacant, "total", s.list("landlord_units").size()),
                    "issues_count", s.list("landlord_issues").size());
        });
        s.route("GET", V1 + "Landlord/GetRevenue", r -> {
            String start = r.p("start_date");
            String end = r.p("end_date");
            return obj("overdue", revenue(s, 1, start, end), "outstanding", revenue(s, 2, start, end),
                    "scheduled", revenue(s, 3, start, end), "processing", revenue(s, 4, start, end),
                    "collected", revenue(s, 5, start, end));
        });
        // has_active_lease 1: units with an active (status 2) lease; 0: the others
        s.route("GET", V1 + "Landlord/GetUnits", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement u : s.list("landlord_units")) {
                boolean active = !where(u.getAsJsonObject().getAsJsonArray("leases"), "status", "2").isEmpty();
                if (active == (r.i("has_active_lease", 0) == 1)) out.add(u);
            }
            return paged(out, r, "items");
        });
        s.route("GET", V1 + "Landlord/GetInvoices", r -> paged(Endpoints.search(where(s.list("invoices"),
                "commitment", r.p("status")), r.p("search_value")), r, "items"));
        s.route("GET", V1 + "Landlord/GetInvoice", r -> {
            JsonObject in = find(s.list("invoices"), "id", r.p("id"));
            return in != null ? in : error(404, "Not found", "No such invoice");
        });
        s.route("GET", V1 + "Landlord/GetDues", r -> paged(where(s.list("landlord_dues"), "dues_status", r.p("status")), r, "items"));
        s.route("GET", V1 + "Landlord/GetPayments", r -> paged(where(s.list("landlord_payments"), "status", r.p("status")), r, "items"));
        s.route("GET", V1 + "Landlord/GetCheckPayments", r -> paged(where(where(s.list("landlord_payments"), "payment_method", "2"),
                "status", r.p("status")), r, "items"));
    }
}
