package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * Events, polls and surveys, deals and dues: their Petition routes are in Endpoints.petition; this seeds
 * their records (events and categories, surveys, deals and banners, dues and their totals) from
 * stub-seed-events.json, and answers a deal's qr_code_url with a QR picture (PNG) of its promo code.
 */
public final class EndpointsEvents {

    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());
    private static final int QR_SIZE = 300;

    private EndpointsEvents() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-events.json");
        s.route("GET", "/deals/(\\d+)/qr.png", r -> {
            for (JsonElement c : s.list("deal_categories")) {
                JsonObject deal = find(c.getAsJsonObject().getAsJsonArray("deals"), "id", r.g(0));
                if (deal != null) return new StubServer.Resp(200, qrPng(deal.get("promo_code").getAsString()), "image/png");
            }
            return error(404, "Not found", "No such deal");
        });
    }

    /** The deal categories with each seeded qr_code_url (a path) made this server's address. */
    static JsonArray withQrUrls(StubServer s, JsonArray categories) {
        for (JsonElement c : categories) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("deals")) s.atUrl(d.getAsJsonObject(), "qr_code_url");
        }
        return categories;
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
