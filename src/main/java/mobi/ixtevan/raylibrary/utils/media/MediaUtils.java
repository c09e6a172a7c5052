/*
 * Static helper that turns millisecond duration text into whole seconds.
 */
package mobi.ixtevan.raylibrary.utils.media;

/**
 * Helpers for media metadata.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * A duration in milliseconds as text (as MediaMetadataRetriever gives it) in whole seconds,
     * rounded down; -1 when the text is missing or not a number.
     */
    public static Long parseLengthFromMillisStrToSecondsLong(String millis) {
        if (millis == null) {
            return -1L;
        }
        try {
            // Whitespace is trimmed and integer division drops the remainder, e.g. " 12999" gives
            // 12.
            return Long.parseLong(millis.trim()) / 1000L;
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
