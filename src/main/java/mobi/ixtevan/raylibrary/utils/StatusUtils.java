/*
 * Maps statuses to colours in layers. getColor picks a colour resource for each enum value, and
 * getColorFromContext resolves it to an ARGB int. getColorForKey turns a server text into one of
 * those colours, trying a hex value first, then an enum name, then two aliases.
 */
package mobi.ixtevan.raylibrary.utils;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;

/**
 * Colours of statuses (paid, pending, rejected...), as colour resources or resolved colours.
 */
public final class StatusUtils {

    public enum Color {
        SUCCESS,
        PAID,
        APPROVED,
        PENDING,
        DANGER,
        REJECTED,
        DELETED,
        CANCELED
    }

    private StatusUtils() {
    }

    @ColorRes
    public static int getColor(Color color) {
        // Statuses share resources by meaning, so SUCCESS, PAID and APPROVED all give
        // color_success. A null color throws NullPointerException.
        switch (color) {
            case SUCCESS:
            case PAID:
            case APPROVED:
                return R.color.color_success;
            case PENDING:
                return R.color.color_warning;
            case DANGER:
            case REJECTED:
            case DELETED:
                return R.color.color_danger;
            case CANCELED:
            default:
                return R.color.color_neutral;
        }
    }

    @ColorInt
    public static int getColorFromContext(Color color) {
        // App.mContext must be set before this runs, and the colour follows that context's
        // configuration.
        return ContextCompat.getColor(App.mContext, getColor(color));
    }

    /**
     * The colour for a status key the server sends ("success", "pending", "danger", ... or a
     * "#RRGGBB" value); anything unknown is neutral.
     */
    @ColorInt
    public static int getColorForKey(String key) {
        // parseColor takes #RRGGBB or #AARRGGBB; a malformed value such as "#12" falls back to
        // neutral.
        if (!TextUtils.isEmpty(key) && key.startsWith("#")) {
            try {
                return android.graphics.Color.parseColor(key);
            } catch (IllegalArgumentException e) {
                return getColorFromContext(Color.CANCELED);
            }
        }
        if (key != null) {
            // Names match case-insensitively, so "paid" and "PAID" both give the success colour.
            for (Color color : Color.values()) {
                if (color.name().equalsIgnoreCase(key)) {
                    return getColorFromContext(color);
                }
            }
            if ("warning".equalsIgnoreCase(key)) {
                return getColorFromContext(Color.PENDING);
            }
            if ("error".equalsIgnoreCase(key)) {
                return getColorFromContext(Color.DANGER);
            }
        }
        // Null, empty and unknown keys, such as "archived", end here.
        return getColorFromContext(Color.CANCELED);
    }
}
