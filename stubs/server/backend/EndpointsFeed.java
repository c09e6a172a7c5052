package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Feed, comments, votes, followers, blocked users, recents, news and moderation: the Retrofit services of
 * features/recents, feed, comments, followership, blockedusers, news, moderation and votecommentview (their
 * response classes, no envelope; PostFeed/EditFeed read MetaBaseResponse) and PostDeleteFeedApiAccess (envelope).
 * The signed-in user is the seeded profile. Seeded from stub-seed-feed.json.
 */
public final class EndpointsFeed {

    private static final String V1 = "/api/v1/Feed/";
    private static final String V2 = "/api/v2/Feed/";
    private static final int PER_PAGE = 10;
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsFeed() {
    }

    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-feed.json");
        posts(s);
        comments(s);
        people(s);
        news(s);
        moderation(s);
    }

    private static int me(StubServer s) {
        return s.seed.getAsJsonObject("profile").get("user_id").getAsInt();
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean flag(StubServer.Req r, String name) {
        return "1".equals(r.p(name)) || "true".equals(r.p(name));
    }

    private static JsonObject user(StubServer s, int id) {
        return find(s.list("feed_users"), "user_id", String.valueOf(id));
    }

    private static JsonObject postedBy(StubServer s, int id) {
        JsonObject u = user(s, id);
        if (u == null) return obj("user_id", id, "fname", "", "lname", "", "fullname", "");
        JsonObject p = new JsonObject();
        for (String k : new String[]{"user_id", "fname", "lname", "image", "fullname", "about"}) {
            if (u.has(k)) p.add(k, u.get(k));
        }
        return p;
    }

    private static boolean blocked(StubServer s, int userId) {
        for (JsonElement e : s.list("blocked_users")) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "user_id") == me(s) && num(b, "blocked_user_id") == userId) return true;
        }
        return false;
    }

    private static JsonObject follow(StubServer s, int follower, int followee) {
        for (JsonElement e : s.list("feed_follows")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "follower_id") == follower && num(f, "followee_id") == followee && num(f, "follow_state") > 0) return f;
        }
        return null;
    }

    /** Score of a post (comment 0) or comment: the sum of its votes; the user's own vote beside it. */
    private static void scored(StubServer s, JsonObject item, int postId, int commentId) {
        int score = 0;
        int mine = 0;
        for (JsonElement e : s.list("feed_votes")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "item_id") == postId && num(v, "thread_comment_id") == commentId) {
                score += num(v, "vote");
                if (num(v, "user_id") == me(s)) mine = num(v, "vote");
            }
        }
        item.addProperty("score", score);
        item.add("user_vote", mine == 0 ? null : obj("vote", mine));
    }

    /** A post as the app reads it: author, score, own vote and comment count worked out now. */
    private static JsonObject post(StubServer s, JsonObject stored) {
        JsonObject p = stored.deepCopy();
        p.add("posted_by", postedBy(s, num(p, "user_id")));
        // seeded media and streams on the media host, at this server's address
        for (JsonElement m : p.getAsJsonArray("medias")) s.atUrl(m.getAsJsonObject(), "url");
        s.atUrl(p, "live_stream_url");
        s.atUrl(p.getAsJsonObject("livestream"), "hls_stream");
        scored(s, p, num(p, "id"), 0);
        int count = 0;
        for (JsonElement e : s.list("feed_comments")) {
            if (num(e.getAsJsonObject(), "item_id") == num(p, "id")) count++;
        }
        p.addProperty("children_count", count);
        return p;
    }

    private static JsonObject pageOf(List<JsonObject> all, int page, int perPage) {
        JsonArray items = new JsonArray();
        all.forEach(items::add);
        return StubServer.page(items, page, perPage);
    }

    private static JsonObject feedPage(StubServer s, StubServer.Req r, boolean followedOnly) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray live = new JsonArray();
        long endingTime = r.p("ending_time") == null ? Long.MAX_VALUE : Long.parseLong(r.p("ending_time"));
        String search = r.p("search_value") == null ? "" : r.p("search_value").toLowerCase();
        for (JsonElement e : s.list("feed_posts")) {
            JsonObject p = e.getAsJsonObject();
            int author = num(p, "user_id");
            boolean isNews = p.has("news") && !p.get("news").isJsonNull();
            boolean isEvent = p.has("event") && !p.get("event").isJsonNull();
            if (blocked(s, author) || p.get("posted_at").getAsLong() > endingTime) continue;
            if (flag(r, "news_only") && !isNews || flag(r, "events_only") && !isEvent) continue;
            if ("0".equals(r.p("include_attached_entities")) && (isNews || isEvent)) continue;
            if (r.p("posted_by") != null && author != Integer.parseInt(r.p("posted_by"))) continue;
            if (!search.isEmpty() && !str(p, "body").toLowerCase().contains(search)) continue;
            if (followedOnly && follow(s, me(s), author) == null) continue;
            if (p.has("is_stream_live") && p.get("is_stream_live").getAsBoolean()) live.add(post(s, p));
            else out.add(post(s, p));
        }
        Comparator<JsonObject> order = Comparator.comparingLong(p -> -p.get("posted_at").getAsLong());
        if (flag(r, "sort_by_upvotes")) order = Comparator.<JsonObject>comparingInt(p -> -num(p, "score")).thenComparing(order);
        if (flag(r, "sort_by_comments")) order = Comparator.<JsonObject>comparingInt(p -> -num(p, "children_count")).thenComparing(order);
        out.sort(order);
        JsonObject page = pageOf(out, r.i("page", 1), PER_PAGE);
        // posts live right now come apart from the pages, with the first
        if (r.i("page", 1) == 1) page.add("livestreams", live);
        return page;
    }

    /** Threaded posts, one post, votes, likes, audio files, creating / editing / deleting posts, recents. */
    private static void posts(StubServer s) {
        s.route("GET", V2 + "GetThreadedPosts", r -> feedPage(s, r, false));
        s.route("GET", V2 + "GetFollowedThreadedPosts", r -> feedPage(s, r, true));
        s.route("GET", V2 + "GetThreadedPost", r -> {
            JsonObject p = find(s.list("feed_posts"), "id", r.p("item_id"));
            if (p == null) return error(404, "Not found", "This post was deleted");
            JsonArray items = new JsonArray();
            items.add(post(s, p));
            return obj("items", items, "has_more", false, "current_page", 1, "total", 1);
        });
        s.route("GET", V2 + "Vote", r -> {
            int postId = r.i("item_id", 0);
            int commentId = r.i("thread_comment_id", 0);
            JsonObject post = find(s.list("feed_posts"), "id", String.valueOf(postId));
            if (post == null) return error(404, "Not found", "No such post");
            if (post.has("is_locked") && post.get("is_locked").getAsBoolean()) return error(403, "Locked", "This post is locked");
            s.list("feed_votes").remove(myVote(s, postId, commentId));
            if (r.i("vote", 0) != 0) {
                s.list("feed_votes").add(obj("item_id", postId, "thread_comment_id", commentId, "user_id", me(s), "vote", r.i("vote", 0)));
            }
            JsonObject scored = new JsonObject();
            scored(s, scored, postId, commentId);
            return obj("score", scored.get("score").getAsInt());
        });
        s.route("GET", V2 + "GetUpvotes", r -> {
            List<JsonObject> likes = new ArrayList<>();
            for (JsonElement e : s.list("feed_votes")) {
                JsonObject v = e.getAsJsonObject();
                if (num(v, "item_id") == r.i("item_id", 0) && num(v, "thread_comment_id") == 0 && num(v, "vote") > 0) {
                    JsonObject by = postedBy(s, num(v, "user_id"));
                    likes.add(obj("id", likes.size() + 1, "user_id", num(v, "user_id"),
                            "user_full_name", str(by, "fullname"), "user_image", str(by, "image")));
                }
            }
            return pageOf(likes, r.i("page", 1), PER_PAGE);
        });
        s.route("GET", V1 + "GetAudioFile", r -> {
            for (String list : new String[]{"feed_posts", "feed_comments"}) {
                for (JsonElement e : s.list(list)) {
                    JsonObject a = e.getAsJsonObject().has("audio") && e.getAsJsonObject().get("audio").isJsonObject()
                            ? e.getAsJsonObject().getAsJsonObject("audio") : null;
                    if (a != null && str(a, "file_name").equals(r.p("file_name"))) {
                        // a seeded voice note is a clip of its duration; one the app sent keeps what was stored of it
                        return a.has("content") ? new StubServer.Resp(200, str(a, "content"))
                                : new StubServer.Resp(200, EndpointsMedia.wav(num(a, "duration")), "audio/wav");
                    }
                }
            }
            return error(404, "Not found", "No such audio file");
        });
        StubServer.Handler save = r -> {
            boolean edit = r.path.endsWith("EditFeed");
            JsonObject p;
            if (edit) {
                p = find(s.list("feed_posts"), "id", r.p("feed_item_id"));
                if (p == null || num(p, "user_id") != me(s)) return error(404, "Not found", "No such post of yours");
            } else {
                p = obj("id", s.nextId(), "user_id", me(s), "posted_at", System.currentTimeMillis() / 1000, "state", 1,
                        "medias", new JsonArray());
            }
            JsonArray medias = p.getAsJsonArray("medias");
            for (int i = 0; r.p("media_to_delete[" + i + "]") != null; i++) {
                medias.remove(find(medias, "id", r.p("media_to_delete[" + i + "]")));
            }
            for (int i = 0; r.p("media[" + i + "]") != null; i++) {
                String name = r.p("media[" + i + "]").substring("file:".length());
                medias.add(obj("id", s.nextId(), "url", s.url("/media/" + name),
                        "type", name.matches("(?i).*\\.(mp4|mov|3gp|webm)$") ? "video" : "image"));
            }
            String body = r.p("body") == null ? (edit ? str(p, "body") : "") : r.p("body").trim();
            if (body.isEmpty() && medias.size() == 0) return error(400, "Empty post", "Write something or add a photo");
            p.addProperty("body", body);
            p.addProperty("is_blurred", "1".equals(r.p("is_blurred")));
            if (!edit) s.list("feed_posts").add(p);
            return ok(obj("feed_item", post(s, p)));
        };
        s.route("POST", V2 + "(?:PostFeed|EditFeed)", save);
        s.route("POST", "/api/v1/Feed/DeleteFeedItem", r -> {
            JsonObject p = find(s.list("feed_posts"), "id", r.p("feed_item_id"));
            if (p == null || num(p, "user_id") != me(s)) return error(404, "Not found", "No such post of yours");
            s.list("feed_posts").remove(p);
            return ok(obj("status", "OK"));
        });
        s.route("GET", "/api/v1/Recents/GetRecents", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.list("recents")) {
                if (items.size() < r.i("count", 4)) items.add(e);
            }
            return obj("items", items);
        });
        s.route("GET", "/api/v1/Recents/GetRecent", r -> {
            JsonObject recent = find(s.list("recents"), "id", r.p("id"));
            return recent == null ? error(404, "Not found", "No such recent") : recent;
        });
    }

    private static JsonObject myVote(StubServer s, int postId, int commentId) {
        for (JsonElement e : s.list("feed_votes")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "item_id") == postId && num(v, "thread_comment_id") == commentId && num(v, "user_id") == me(s)) return v;
        }
        return null;
    }

    /** A comment with its author, score, own vote and replies down to depth levels. */
    private static JsonObject comment(StubServer s, JsonObject stored, int level, int depth) {
        JsonObject c = stored.deepCopy();
        c.remove("parent_id");
        c.add("posted_by", postedBy(s, num(c, "user_id")));
        scored(s, c, num(c, "item_id"), num(c, "id"));
        List<JsonObject> replies = children(s, num(c, "item_id"), num(c, "id"));
        c.addProperty("children_count", replies.size());
        c.addProperty("depth", level);
        JsonArray nested = new JsonArray();
        if (level + 1 < depth) {
            for (JsonObject reply : replies) nested.add(comment(s, reply, level + 1, depth));
        }
        c.add("comments", nested);
        return c;
    }

    private static List<JsonObject> children(StubServer s, int postId, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("feed_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "item_id") == postId && num(c, "parent_id") == parentId && !blocked(s, num(c, "user_id"))) out.add(c);
        }
        out.sort(Comparator.comparingLong(c -> c.get("created_at").getAsLong()));
        return out;
    }

    private static String part(StubServer.Req r, String name) {
        String v = r.p(name);
        // Retrofit's @Part strings are JSON-encoded by the Gson converter: "text" with quotes
        return v != null && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")
                ? com.google.gson.JsonParser.parseString(v).getAsString() : v;
    }

    /** Thread comments: pages, one thread, new ones, add / edit (text or voice), delete, report. */
    private static void comments(StubServer s) {
        s.route("GET", V2 + "GetThreadComments", r -> {
            int postId = r.i("item_id", 0);
            if (find(s.list("feed_posts"), "id", String.valueOf(postId)) == null) return error(404, "Not found", "This post was deleted");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : children(s, postId, r.i("parent_id", 0))) out.add(comment(s, c, 0, r.i("depth", 1)));
            return pageOf(out, r.i("page", 1), r.i("per_page", PER_PAGE));
        });
        s.route("GET", V2 + "GetThreadComment", r -> {
            JsonObject c = find(s.list("feed_comments"), "id", r.p("id"));
            if (c == null) return error(404, "Not found", "This comment was deleted");
            JsonArray items = new JsonArray();
            items.add(comment(s, c, 0, 3));
            return obj("items", items, "has_more", false, "current_page", 1, "total", 1);
        });
        s.route("GET", V2 + "GetNewThreadComments", r -> {
            JsonArray items = new JsonArray();
            long since = r.p("last_fetched_time") == null || r.p("last_fetched_time").isEmpty() ? 0
                    : java.time.LocalDateTime.parse(r.p("last_fetched_time").replace(' ', 'T')).toEpochSecond(java.time.ZoneOffset.UTC);
            for (JsonElement e : s.list("feed_comments")) {
                JsonObject c = e.getAsJsonObject();
                if (num(c, "item_id") == r.i("item_id", 0) && c.get("created_at").getAsLong() >= since) {
                    items.add(comment(s, c, 0, 1));
                }
            }
            return obj("items", items, "has_more", false, "current_page", 1, "total", items.size());
        });
        StubServer.Handler save = r -> {
            boolean edit = r.path.endsWith("EditThreadComment");
            String content = part(r, "content") == null ? "" : part(r, "content").trim();
            String audio = r.p("audio_file");
            JsonObject c;
            if (edit) {
                c = find(s.list("feed_comments"), "id", part(r, "id"));
                if (c == null || num(c, "user_id") != me(s)) return error(404, "Not found", "No such comment of yours");
                if (audio == null && part(r, "audio") != null && !"null".equals(part(r, "audio"))) audio = "kept";
            } else {
                if (find(s.list("feed_posts"), "id", part(r, "thread_id")) == null) return error(404, "Not found", "This post was deleted");
                String replyTo = part(r, "reply_to");
                c = obj("id", s.nextId(), "item_id", Integer.parseInt(part(r, "thread_id")), "user_id", me(s),
                        "parent_id", replyTo == null ? 0 : Integer.parseInt(replyTo), "is_edited", false,
                        "is_deleted", false, "reported_status", 0, "created_at", System.currentTimeMillis() / 1000,
                        "moderator_comment", false);
            }
            if (content.isEmpty() && audio == null) return error(400, "Empty comment", "Write a comment or record one");
            c.addProperty("content", content);
            if (audio != null && !"kept".equals(audio)) {
                c.add("audio", obj("id", s.nextId(), "item_id", num(c, "item_id"), "thread_comment_id", num(c, "id"),
                        "file_name", audio.substring("file:".length()), "duration", r.i("duration", 0), "content", ""));
            } else if (audio == null) {
                c.remove("audio");
            }
            if (edit) c.addProperty("is_edited", true);
            else s.list("feed_comments").add(c);
            return comment(s, c, 0, 1);
        };
        s.route("POST", V2 + "(?:AddThreadComment|EditThreadComment)", save);
        s.route("POST", V2 + "DeleteThreadComment", r -> {
            JsonObject c = find(s.list("feed_comments"), "id", r.p("id"));
            if (c == null || num(c, "user_id") != me(s)) return error(404, "Not found", "No such comment of yours");
            s.list("feed_comments").remove(c);
            return obj("success", true);
        });
        s.route("POST", V2 + "Report", r -> {
            if (find(s.list("feed_posts"), "id", r.p("item_id")) == null) return error(404, "Not found", "This post was deleted");
            if (r.p("reason") == null || r.p("reason").trim().isEmpty()) return error(400, "Report", "A reason is required");
            s.list("feed_reports").add(obj("item_id", r.p("item_id"), "thread_comment_id", r.p("thread_comment_id"),
                    "reason", r.p("reason"), "user_id", me(s)));
            return obj("success", true);
        });
    }

    /** A user of the feed as profile / search / followership lists read it, with the follow relations. */
    private static JsonObject person(StubServer s, JsonObject u) {
        JsonObject p = u.deepCopy();
        int id = num(u, "user_id");
        p.add("feed_following_user", follow(s, me(s), id));
        p.add("feed_followed_by_user", follow(s, id, me(s)));
        return p;
    }

    private static List<JsonObject> people(StubServer s, String search, boolean followees) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("feed_follows")) {
            JsonObject f = e.getAsJsonObject();
            int other = followees ? num(f, "followee_id") : num(f, "follower_id");
            if ((followees ? num(f, "follower_id") : num(f, "followee_id")) != me(s) || num(f, "follow_state") <= 0) continue;
            JsonObject u = user(s, other);
            if (u != null && (search == null || str(u, "fullname").toLowerCase().contains(search.toLowerCase()))) out.add(person(s, u));
        }
        return out;
    }

    /** Profiles, search, follow / unfollow / subscribe, remove follower, block / unblock / blocked list. */
    private static void people(StubServer s) {
        s.route("GET", V1 + "GetProfile", r -> {
            JsonObject u = user(s, r.i("user_id", 0));
            if (u == null) return error(404, "Not found", "No such user");
            JsonObject p = person(s, u);
            for (JsonElement e : s.list("blocked_users")) {
                JsonObject b = e.getAsJsonObject();
                if (num(b, "user_id") == me(s) && num(b, "blocked_user_id") == num(u, "user_id")) p.add("owner_blocked_by_current_user", b);
            }
            return p;
        });
        s.route("GET", V1 + "SearchUsers", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.list("feed_users")) {
                JsonObject u = e.getAsJsonObject();
                if (num(u, "user_id") != me(s) && !blocked(s, num(u, "user_id"))
                        && str(u, "fullname").toLowerCase().contains(String.valueOf(r.p("name")).toLowerCase())) {
                    JsonObject p = person(s, u);
                    JsonObject f = follow(s, me(s), num(u, "user_id"));
                    p.add("follow_request_status", f == null ? null : f.get("follow_state"));
                    out.add(p);
                }
            }
            JsonObject page = pageOf(out, r.i("page", 1), PER_PAGE);
            page.add("accounts", page.remove("items"));
            return page;
        });
        s.route("GET", V1 + "SearchTags", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Pattern tag = Pattern.compile("#(\\w+)");
            String query = String.valueOf(r.p("tag")).replace("#", "").toLowerCase();
            for (JsonElement e : s.list("feed_posts")) {
                Matcher m = tag.matcher(str(e.getAsJsonObject(), "body"));
                while (m.find()) {
                    if (m.group(1).toLowerCase().contains(query)) counts.merge("#" + m.group(1), 1, Integer::sum);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            counts.forEach((t, n) -> out.add(obj("tag", t, "count", n)));
            JsonObject page = pageOf(out, r.i("page", 1), PER_PAGE);
            page.add("tags", page.remove("items"));
            return page;
        });
        s.route("POST", V1 + "FollowUser", r -> {
            int id = r.i("user_id", 0);
            if (user(s, id) == null) return error(404, "Not found", "No such user");
            JsonObject f = null;
            for (JsonElement e : s.list("feed_follows")) {
                JsonObject o = e.getAsJsonObject();
                if (num(o, "follower_id") == me(s) && num(o, "followee_id") == id) f = o;
            }
            if (f == null) {
                f = obj("id", s.nextId(), "domain_id", r.i("domain_id", 1), "follower_id", me(s), "followee_id", id,
                        "follow_state", 0, "is_subscribed", 0);
                s.list("feed_follows").add(f);
            }
            f.addProperty("follow_state", r.i("follow_state", 0));
            if (r.p("is_subscribed") != null) f.addProperty("is_subscribed", r.i("is_subscribed", 0));
            if (num(f, "follow_state") <= 0) f.addProperty("is_subscribed", 0);
            return f;
        });
        s.route("POST", V1 + "RemoveFollower", r -> {
            for (JsonElement e : s.list("feed_follows")) {
                JsonObject o = e.getAsJsonObject();
                if (num(o, "follower_id") == r.i("user_id", 0) && num(o, "followee_id") == me(s)) {
                    s.list("feed_follows").remove(o);
                    return obj("success", true);
                }
            }
            return error(404, "Not found", "This user does not follow you");
        });
        s.route("GET", V1 + "GetFollowers", r -> pageOf(people(s, r.p("search_value"), false), r.i("page", 1), PER_PAGE));
        s.route("GET", V1 + "GetFollowees", r -> pageOf(people(s, r.p("search_value"), true), r.i("page", 1), PER_PAGE));
        s.route("POST", V1 + "BlockUser", r -> {
            int id = r.i("blocked_user_id", 0);
            JsonObject u = user(s, id);
            if (u == null || id == me(s)) return error(404, "Not found", "No such user");
            if (!blocked(s, id)) {
                s.list("blocked_users").add(obj("id", s.nextId(), "user_id", me(s), "blocked_user_id", id,
                        "blocked_user", obj("user_id", id, "fname", str(u, "fname"), "lname", str(u, "lname"))));
            }
            return obj("blocked_user_id", String.valueOf(id));
        });
        s.route("POST", V1 + "UnblockUser", r -> {
            for (JsonElement e : s.list("blocked_users")) {
                JsonObject b = e.getAsJsonObject();
                if (num(b, "user_id") == me(s) && num(b, "blocked_user_id") == r.i("blocked_user_id", 0)) {
                    s.list("blocked_users").remove(b);
                    return obj("deleted", true);
                }
            }
            return obj("deleted", false);
        });
        s.route("GET", V1 + "GetBlockedUsers", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.list("blocked_users")) {
                if (num(e.getAsJsonObject(), "user_id") == me(s)) out.add(e.getAsJsonObject());
            }
            return pageOf(out, r.i("page", 1), PER_PAGE);
        });
    }

    /** News of the active domain: pages (banners, the featured ones, with the first) and one item. */
    private static void news(StubServer s) {
        s.route("GET", "/api/v1/News/Get", r -> {
            JsonArray found = Endpoints.search(s.list("news"), r.p("value_search"));
            JsonObject page = StubServer.page(found, r.i("page", 1), PER_PAGE);
            JsonArray banners = new JsonArray();
            if (r.i("page", 1) == 1) {
                for (JsonElement e : found) {
                    if (num(e.getAsJsonObject(), "is_featured") == 1) banners.add(e);
                }
            }
            page.add("banners", banners);
            return page;
        });
        s.route("GET", "/api/v1/News/GetNewsItem", r -> {
            JsonObject n = find(s.list("news"), "id", r.p("news_id"));
            return n == null ? error(404, "Not found", "No such news") : n;
        });
    }

    /** Moderator actions, taken only as far as the seeded moderator settings allow. */
    private static void moderation(StubServer s) {
        s.route("POST", V1 + "Moderation/(DeletePost|DeleteComment|LockPost|BlurPost|SendTrendingNotification)", r -> {
            JsonObject mod = s.seed.getAsJsonObject("feed_moderator_settings");
            String action = r.g(0);
            // the settings as the app's Gson reads them (lower case with underscores)
            String right = action.equals("SendTrendingNotification") ? "can_send_trending_notifications"
                    : "can_" + action.replace("Post", "_posts").replace("Comment", "_comments").toLowerCase();
            if (mod == null || !mod.has(right) || !mod.get(right).getAsBoolean()) return error(403, "Not allowed", "You can't moderate this");
            JsonObject p = find(s.list("feed_posts"), "id", r.p("item_id"));
            if (p == null) return error(404, "Not found", "This post was deleted");
            switch (action) {
                case "DeletePost":
                    s.list("feed_posts").remove(p);
                    break;
                case "DeleteComment":
                    JsonObject c = find(s.list("feed_comments"), "id", r.p("thread_comment_id"));
                    if (c == null) return error(404, "Not found", "This comment was deleted");
                    c.addProperty("is_deleted", true);
                    c.addProperty("deleted_by", me(s));
                    break;
                case "LockPost":
                    p.addProperty("is_locked", true);
                    break;
                case "BlurPost":
                    p.addProperty("is_blurred", true);
                    break;
                default:
                    p.addProperty("trending_notification_sent", true);
            }
            return obj("success", true);
        });
    }
}
