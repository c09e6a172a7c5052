/*
 * Routes on a StubServer answer invoice, billing-address, card and payment-page requests from JSON
 * lists held by that server, editing them in place. register adds the routes once per server,
 * tracking servers weakly so a discarded one can still be collected. A charge answers 398 while a
 * CSC is needed and 399 with a new order while 3-D Secure is needed; it passes once the order's
 * threeds_id is sent back.
 */
package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Billing stand-in: an invoice's details, approval, payment, proofs and export (InvoiceService), billing
 * addresses (BillingAddressService), saved cards and card payments with their CSC and 3-D Secure steps
 * (PaymentsService), and the plain gateway pages the web views open (add card, hosted checkout). Retrofit
 * services, so the bodies are their response classes. Cards, addresses and orders are seeded from
 * stub-seed-billing.json; invoices are those of stub-seed-leases.json.
 */
public final class EndpointsBilling {

    private static final String V1 = "/api/v1/";
    private static final String V2 = "/api/v2/Payments/";
    private static final String WEB = "/web/v1/Payments/";
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsBilling() {
    }

    /** Registers once per server. */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-billing.json");
        invoices(s);
        addresses(s);
        cards(s);
        pages(s);
    }

    private static JsonObject invoice(StubServer s, String id) {
        return find(s.list("invoices"), "id", id);
    }

    private static void invoices(StubServer s) {
        s.route("GET", V1 + "Invoices/GetInvoice", r -> {
            JsonObject in = invoice(s, r.p("id"));
            return in != null ? in : error(404, "Not found", "No such invoice");
        });
        // the user's approval: approved invoices need it no more; rejected ones keep the reason
        s.route("POST", V1 + "Invoices/UpdateApproval", r -> {
            JsonObject in = invoice(s, r.p("id"));
            if (in == null) return error(404, "Not found", "No such invoice");
            boolean approved = Boolean.parseBoolean(r.p("user_approval"));
            in.addProperty("is_approved", approved ? 1 : 0);
            in.addProperty("is_rejected", approved ? 0 : 1);
            in.addProperty("requires_user_approval", 0);
            if (r.p("user_comment") != null) in.addProperty("user_comment", r.p("user_comment"));
            return new JsonObject();
        });
        // a card payment of the invoice, after the card's CSC and 3-D Secure steps
        s.route("POST", V1 + "Invoices/PayInvoice", r -> {
            JsonObject in = invoice(s, r.p("invoice_id"));
            if (in == null) return error(404, "Not found", "No such invoice");
            Object refused = charge(s, r);
            if (refused != null) return refused;
            double amount = Double.parseDouble(r.p("amount"));
            double left = Math.max(0, in.get("remaining_amount").getAsDouble() - amount);
            // the invoice's codes (InvoicePaymentMethod, InvoicePaymentStatus): 6 an online card, 2 collected
            JsonObject payment = obj("id", s.nextId(), "payment_method", 6, "invoice_id", in.get("id"),
                    "check_id", 0, "status", 2, "amount", amount, "currency", in.get("currency").getAsString(),
                    "received_on", now());
            if (!in.has("payments")) in.add("payments", new JsonArray());
            in.getAsJsonArray("payments").add(payment);
            in.addProperty("remaining_amount", left);
            in.addProperty("status", left == 0 ? 2 : 4);
            if (left == 0) in.addProperty("settled_on", now());
            return obj("meta", obj("status", "OK"), "response", payment);
        });
        s.route("POST", V1 + "Invoices/AddProofOfPayment", r -> {
            JsonObject in = invoice(s, r.p("invoice_id"));
            String file = r.p("file");
            if (in == null || file == null) return error(400, "Error", "A file is needed");
            String name = file.substring(file.indexOf(':') + 1);
            JsonObject proof = obj("id", s.nextId(), "url", s.url("/files/" + name), "file_type",
                    name.substring(name.lastIndexOf('.') + 1), "file_name", name, "file_size", "1 KB",
                    "invoice_id", in.get("id"), "status", 1); // AttachmentStatus PENDING: to be reviewed
            if (!in.has("payment_proofs")) in.add("payment_proofs", new JsonArray());
            in.getAsJsonArray("payment_proofs").add(proof);
            return proof;
        });
        s.route("GET", V1 + "Invoices/ExportInvoice", r -> {
            JsonObject in = invoice(s, r.p("id"));
            return in != null ? obj("url", s.url("/files/invoice-" + in.get("id").getAsString() + ".pdf"))
                    : error(404, "Not found", "No such invoice");
        });
        s.route("GET", "/files/(.+)", r -> new StubServer.Resp(200, "%PDF-1.4 " + r.g(0)));
    }

    /**
     * Refuses a card charge the card's gateway would not take yet (398 CSC needed, 399 with an order to
     * authenticate by 3-D Secure), or returns null when it goes through (an authenticated order needs no CSC).
     */
    static Object charge(StubServer s, StubServer.Req r) {
        JsonObject card = card(s, r.p("card_id"));
        if (card == null && r.p("google_pay_token") == null) return error(400, "Error", "No such card");
        boolean secure = card != null && card.has("requires_3ds") && card.get("requires_3ds").getAsBoolean();
        JsonObject order = find(s.list("gateway_orders"), "order_id", String.valueOf(r.p("order_id")));
        if (secure && order != null && r.p("threeds_id") != null && r.p("threeds_id").equals(str(order, "threeds_id"))) {
            order.addProperty("status", "paid");
            return null;
        }
        if (card != null && card.has("requires_csc") && card.get("requires_csc").getAsBoolean()
                && (r.p("csc") == null || r.p("csc").length() < 3)) {
            return new StubServer.Resp(398, obj("message", "CSC required").toString());
        }
        if (secure) {
            String id = "ord-" + s.nextId();
            s.list("gateway_orders").add(obj("order_id", id, "card_id", r.p("card_id"), "status", "pending"));
            return new StubServer.Resp(399, obj("order_id", id).toString());
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Personal addresses carry user_billing_address, a company's company_billing_address with its company_id. */
    private static void addresses(StubServer s) {
        for (String base : new String[] {"BillingAddresses/", "Companies/"}) {
            boolean company = base.startsWith("C");
            String link = company ? "company_billing_address" : "user_billing_address";
            s.route("GET", V1 + base + "GetBillingAddresses", r -> {
                JsonArray mine = new JsonArray();
                for (JsonElement e : s.list("billing_addresses")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.has(link) && (!company || r.p("company_id").equals(str(a.getAsJsonObject(link), "company_id")))) mine.add(a);
                }
                return page(mine, r.i("page", 1), 10);
            });
            s.route("POST", V1 + base + "UpdateBillingAddress", r -> {
                JsonObject a = r.p("id") == null ? null : find(s.list("billing_addresses"), "id", r.p("id"));
                if (a == null) {
                    int id = s.nextId();
                    a = obj("id", id);
                    a.add(link, obj("id", s.nextId(), "billing_address_id", id, "domain_id", r.i("domain_id", 1),
                            "company_id", company ? Integer.valueOf(r.p("company_id")) : null, "is_default", 0,
                            "user_id", s.seed.getAsJsonObject("profile").get("id").getAsInt()));
                    s.list("billing_addresses").add(a);
                }
                for (String k : new String[] {"entity_name", "country", "state", "city", "street", "building", "floor",
                        "tax_number", "commercial_registration_number"}) {
                    if (r.p(k) != null) a.addProperty(k, r.p(k));
                }
                if (Boolean.parseBoolean(r.p("is_default"))) setDefault(s, link, a);
                return new JsonObject();
            });
            s.route("POST", V1 + base + "SetDefaultBillingAddress", r -> {
                JsonObject a = find(s.list("billing_addresses"), "id", r.p("id"));
                if (a == null) return error(404, "Not found", "No such address");
                setDefault(s, link, a);
                return new JsonObject();
            });
            s.route("POST", V1 + base + "DeleteBillingAddress", r -> {
                JsonObject a = find(s.list("billing_addresses"), "id", r.p("id"));
                if (a == null) return error(404, "Not found", "No such address");
                s.list("billing_addresses").remove(a);
                return new JsonObject();
            });
        }
    }

    private static void setDefault(StubServer s, String link, JsonObject chosen) {
        for (JsonElement e : s.list("billing_addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has(link)) a.getAsJsonObject(link).addProperty("is_default", a == chosen ? 1 : 0);
        }
    }

    static JsonObject card(StubServer s, String id) {
        JsonObject c = find(s.list("cards"), "external_id", id);
        return c != null ? c : find(s.list("cards"), "id", id);
    }

    private static void cards(StubServer s) {
        s.route("GET", V2 + "GetCards", r -> obj("cards", s.list("cards")));
        s.route("POST", V2 + "DeleteCard", r -> {
            JsonObject c = card(s, r.p("card_id"));
            if (c == null) return error(404, "Not found", "No such card");
            s.list("cards").remove(c);
            return obj("success", true);
        });
        s.route("POST", V2 + "PayWithCard", r -> {
            Object refused = charge(s, r);
            if (refused != null) return refused;
            String id = r.p("order_id") != null ? r.p("order_id") : "ord-" + s.nextId();
            s.list("payments").add(obj("order_id", id, "card_id", r.p("card_id"), "amount", r.p("amount"),
                    "currency", r.p("currency"), "order_type", r.p("order_type")));
            return obj("order_id", id, "html_body_content", "", "threeds_id", "");
        });
        // the gateway's 3-D Secure page for a pending order; the threeds_id it issues completes the charge
        s.route("POST", V2 + "Authenticate3DS", r -> {
            JsonObject order = find(s.list("gateway_orders"), "order_id", r.p("order_id"));
            if (order == null) return error(404, "Not found", "No such order");
            String threeds = UUID.randomUUID().toString();
            order.addProperty("threeds_id", threeds);
            String hook = s.url(WEB + "ACSHook?order_id=" + r.p("order_id"));
            return obj("order_id", r.p("order_id"), "threeds_id", threeds, "html_body_content",
                    "<html><body><form method=\"post\" action=\"" + hook + "\"><button>Confirm payment</button></form></body></html>");
        });
    }

    private static StubServer.Resp html(String body) {
        return new StubServer.Resp(200, "<html><body>" + body + "</body></html>");
    }

    /** The plain gateway pages: a form the user fills in, posted back here, then the page the app watches for. */
    private static void pages(StubServer s) {
        s.route("GET", WEB + "AddCard", r -> html("<form method=\"post\"><input name=\"number\"><input name=\"expiry\">"
                + "<input type=\"hidden\" name=\"session\" value=\"" + r.session() + "\"><button>Add card</button></form>"));
        s.route("POST", WEB + "AddCard", r -> {
            String number = r.p("number");
            if (number == null || number.length() < 12 || !s.sessions.containsKey(String.valueOf(r.p("session")))) {
                return new StubServer.Resp(303, "").header("Location", s.url(WEB + "AddCardResult?status=failed"));
            }
            int id = s.nextId();
            String scheme = number.startsWith("5") ? "mastercard" : "visa";
            s.list("cards").add(obj("id", String.valueOf(id), "external_id", "card-" + id, "status", "active",
                    "brand", scheme, "expiry", r.p("expiry"), "funding_method", "credit",
                    "issuer", "Stand-in Bank", "number", number.substring(0, 6) + "XXXXXX" + number.substring(number.length() - 4), "scheme", scheme));
            return new StubServer.Resp(303, "").header("Location", s.url(WEB + "AddCardSuccessful"));
        });
        s.route("GET", WEB + "AddCard(Successful|Result)", r -> html(r.g(0)));
        s.route("GET", WEB + "AreebaHostedCheckout", r -> html("<form method=\"post\"><input name=\"number\">"
                + "<input type=\"hidden\" name=\"order_id\" value=\"" + r.p("order_id") + "\"><button>Pay</button></form>"));
        s.route("POST", WEB + "AreebaHostedCheckout", r -> {
            s.list("payments").add(obj("order_id", r.p("order_id"), "card_number", r.p("number")));
            return new StubServer.Resp(303, "").header("Location", s.url("/web/v1/payments/validatePayment?order_id=" + r.p("order_id")));
        });
        s.route("*", "/web/v1/(?:P|p)ayments/(?:validatePayment|ACSHook)", r -> html("Done"));
    }
}
