package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;

import com.google.gson.JsonObject;

/**
 * The API's media host: GET /media/<name> answers the stored file of that name (attachments seeded as
 * "media_files" in stub-seed-forms.json), as the app's attachment downloads fetch it.
 */
public final class EndpointsMedia {

    private EndpointsMedia() {
    }

    static void register(StubServer s) {
        s.route("GET", "/media/(.+)", r -> {
            JsonObject f = find(s.list("media_files"), "name", r.g(0));
            return f != null ? new StubServer.Resp(200, f.get("content").getAsString()) : error(404, "Not found", "No file " + r.g(0));
        });
    }
}
