/*
 * Serves media by name: first a seeded file's text content, then a generated PNG scene or 440 Hz
 * WAV tone whose size or length is read from the name, otherwise 404.
 */
package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The API's media host: GET /media/<name> answers the stored file of that name (attachments seeded as
 * "media_files" in stub-seed-forms.json), as the app's attachment downloads fetch it; and files the stand-in
 * makes itself, named by what they hold: "<name>-<W>x<H>.png" a picture of that size, "<name>-<N>s.wav" a sound
 * clip of N seconds (a tone, 16-bit PCM), which seeded media and streams point at.
 */
public final class EndpointsMedia {

    private static final Pattern PICTURE = Pattern.compile(".+-(\\d+)x(\\d+)\\.png");
    private static final Pattern CLIP = Pattern.compile(".+-(\\d+)s\\.wav");
    private static final int RATE = 8000;

    private EndpointsMedia() {
    }

    static void register(StubServer s) {
        s.route("GET", "/media/(.+)", r -> {
            JsonObject f = find(s.list("media_files"), "name", r.g(0));
            if (f != null) return new StubServer.Resp(200, f.get("content").getAsString());
            Matcher picture = PICTURE.matcher(r.g(0));
            if (picture.matches()) {
                return new StubServer.Resp(200, png(Integer.parseInt(picture.group(1)), Integer.parseInt(picture.group(2))), "image/png");
            }
            Matcher clip = CLIP.matcher(r.g(0));
            if (clip.matches()) return new StubServer.Resp(200, wav(Integer.parseInt(clip.group(1))), "audio/wav");
            return error(404, "Not found", "No file " + r.g(0));
        });
    }

    /** A picture: sky over a green field with a sun. */
    private static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x87CEEB));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x3C8D2F));
        g.fillRect(0, height * 2 / 3, width, height - height * 2 / 3);
        g.setColor(new Color(0xFFD700));
        g.fillOval(width / 8, height / 8, height / 4, height / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A WAV file of seconds of a 440 Hz tone: mono, 16-bit PCM at 8 kHz. */
    static byte[] wav(int seconds) {
        return wav(seconds * 1000, 8000);
    }

    /** A WAV file of ms milliseconds of a 440 Hz tone of that amplitude (0: silence), mono, 16-bit PCM at 8 kHz. */
    static byte[] wav(int ms, int amplitude) {
        int samples = ms * (RATE / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (amplitude * Math.sin(2 * Math.PI * 440 * i / RATE)));
        return b.array();
    }
}
