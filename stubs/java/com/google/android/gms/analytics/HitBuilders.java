/*
 * Copies a link's utm_* query values into the event builder's map under short campaign keys,
 * skipping absent ones.
 */
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders (play-services-analytics is not served here): only the event
 * builder's campaign parameters, read from a link's utm_* query parameters under the builder's short keys.
 */
public final class HitBuilders {

    private HitBuilders() {
    }

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            put("&cs", uri.getQueryParameter("utm_source"));
            put("&cm", uri.getQueryParameter("utm_medium"));
            put("&cn", uri.getQueryParameter("utm_campaign"));
            put("&ck", uri.getQueryParameter("utm_term"));
            put("&cc", uri.getQueryParameter("utm_content"));
            return this;
        }

        private void put(String key, String value) {
            if (value != null) params.put(key, value);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
