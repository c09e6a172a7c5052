/*
 * Serves lease and invoice routes from seeded lists, once per server; a lease gets its
 * down-payment invoice attached in place.
 */
package backend;

import static backend.StubServer.find;
import static backend.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Leases (LeaseManagementService) and invoices (InvoiceService): Retrofit services, so the bodies are
 * their response classes, without the meta envelope. Seeded from stub-seed-leases.json.
 */
public final class EndpointsLeases {

    private static final String V1 = "/api/v1/";
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsLeases() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-leases.json");
        // GetLeases: every lease, or those of the company asked for
        s.route("GET", V1 + "Leases/GetLeases", r -> {
            String company = r.p("company_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("leases")) {
                JsonObject l = e.getAsJsonObject();
                String held = l.has("company_id") ? l.get("company_id").getAsString() : "0";
                if (company == null || company.equals(held)) out.add(withDownPayment(s, l));
            }
            return obj("leases", out);
        });
        s.route("GET", V1 + "Leases/GetLease", r -> {
            JsonObject l = find(s.list("leases"), "id", r.p("id"));
            return l != null ? withDownPayment(s, l) : new StubServer.Resp(404, "{}");
        });
        // GetInvoices, the signed-in user's (their user_id), three a page: filter_criteria 0 all,
        // 1 open (unpaid 1 / partially paid 4), 2 paid (2), 3 overdue (open, past due)
        s.route("GET", V1 + "Invoices/GetInvoices", r -> {
            int filter = r.i("filter_criteria", 0);
            // Due dates are compared as text against this pattern, so a seeded due_on sorts
            // correctly only in the same yyyy-MM-dd HH:mm:ss form.
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
            JsonArray out = new JsonArray();
            String me = Endpoints.profileOf(s, r).getAsJsonObject().get("user_id").getAsString();
            for (JsonElement e : s.list("invoices")) {
                JsonObject in = e.getAsJsonObject();
                if (!in.has("user_id") || !in.get("user_id").getAsString().equals(me)) continue;
                int status = in.get("status").getAsInt();
                boolean open = status == 1 || status == 4;
                boolean keep = filter == 0 || (filter == 1 && open) || (filter == 2 && status == 2)
                        || (filter == 3 && open && in.get("due_on").getAsString().compareTo(now) < 0);
                if (keep) out.add(in);
            }
            return StubServer.page(out, r.i("page", 1), 3);
        });
    }

    /** The lease with its down payment, the invoice of the invoices store that its down_payment_id names. */
    private static JsonObject withDownPayment(StubServer s, JsonObject lease) {
        if (lease.has("down_payment_id")) {
            lease.add("down_payment", find(s.list("invoices"), "id", lease.get("down_payment_id").getAsString()));
        }
        return lease;
    }
}
