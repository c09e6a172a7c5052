/*
 * Every formatter comes fresh from apiFormat (US locale, for API texts) or displayFormat (app
 * locale, for screens). Parsing goes through getDateFromString, so the parsing methods share its
 * null-on-failure rule and read texts in the device zone unless a zone is set. The timezone
 * methods convert by writing an instant as wall-clock text in the target zone and reading that
 * text back in the device zone.
 */
package mobi.ixtevan.raylibrary.utils.date_time;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/**
 * Conversions between the API's date texts, Date objects, timestamps and display texts. API texts
 * are parsed with the US locale (digits and month names as the server writes them); display texts
 * use the app's language. A text that does not parse gives null rather than an exception.
 */
public final class StringDateConverter {

    /** Date and time as the API sends and expects them, e.g. "2024-03-05 14:30:00". */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** A date without time as the API sends it, e.g. "2024-03-05". */
    public static final String API_DATE_ONLY_FORMAT = "yyyy-MM-dd";

    /**
     * With the app in English, 5 March 2024 14:30 shows as "05/03/2024", "05 Mar 2024", "Mar 05",
     * "05", "2:30 PM", "02:30 PM" and "14:30".
     */
    public static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";
    public static final String DISPLAY_DATE_FORMAT_2 = "dd MMM yyyy";
    public static final String DISPLAY_MONTH_DAY_FORMAT = "MMM dd";
    public static final String DISPLAY_MONTH_DAY_NUMBER_FORMAT = "dd";
    public static final String DISPLAY_TIME_FORMAT = "h:mm a";
    public static final String DISPLAY_TIME_FORMAT_2 = "hh:mm a";
    public static final String DISPLAY_TIME_24_FORMAT = "HH:mm";

    private StringDateConverter() {
    }

    /**
     * SimpleDateFormat keeps parse state, so a new instance per call lets these static methods run
     * on several threads at once.
     */
    private static SimpleDateFormat apiFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    private static SimpleDateFormat displayFormat(String pattern) {
        return new SimpleDateFormat(pattern, LanguageHandler.getCurrentLocale());
    }

    /**
     * Parses a text in the given format (device time zone); null for an empty or bad text.
     */
    public static Date getDateFromString(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // parse stops after the pattern and is lenient. "2024-03-05 14:30:00Z" reads as 14:30,
            // and "2024-13-01" with API_DATE_ONLY_FORMAT reads as 1 January 2025.
            return apiFormat(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same as getDateFromString; used for API texts such as opening times ("HH:mm:ss").
     */
    public static Date dateObjFromApiWithFormat(String date, String format) {
        return getDateFromString(date, format);
    }

    /**
     * Rewrites a date text from one format to another, e.g. "2024-03-05 14:30:00" with
     * API_DATE_FORMAT to "MMMM yyyy" gives "March 2024"; null when the text does not parse.
     */
    public static String changeFormat(String date, String fromFormat, String toFormat) {
        Date parsed = getDateFromString(date, fromFormat);
        if (parsed == null) {
            return null;
        }
        // A bad toFormat pattern throws IllegalArgumentException rather than giving null.
        return displayFormat(toFormat).format(parsed);
    }

    /**
     * An API date and time text shown as a date, e.g. "05 Mar 2024"; null when it does not parse.
     */
    public static String formatDateFromApi(String date) {
        return changeFormat(date, API_DATE_FORMAT, DISPLAY_DATE_FORMAT_2);
    }

    public static String dateToLocalFormat(Date date, String format) {
        // A null date throws NullPointerException here, while dateToFormatWithUSLocalFormat gives
        // null.
        return displayFormat(format).format(date);
    }

    /**
     * The date in the language's own medium style, e.g. "Mar 5, 2024".
     */
    public static String dateToLocalNativeFormat(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, LanguageHandler.getCurrentLocale()).format(date);
    }

    /**
     * Formats with US digits and names, for texts sent to the API.
     */
    public static String dateToFormatWithUSLocalFormat(Date date, String format) {
        if (date == null) {
            return null;
        }
        return apiFormat(format).format(date);
    }

    public static String dateToAPIFormat(Date date) {
        // 5 March 2024, 2:30 pm on the device gives "2024-03-05 14:30:00".
        return dateToFormatWithUSLocalFormat(date, API_DATE_FORMAT);
    }

    /**
     * Reads a date text as a time in fromTimeZone and gives the Date that shows the same wall
     * time in toTimeZone; null when the text does not parse.
     */
    public static Date dateObjFromStrWithTimezones(String date, String format, String fromTimeZone, String toTimeZone) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            SimpleDateFormat parser = apiFormat(format);
            // An unknown zone id is read as GMT.
            parser.setTimeZone(TimeZone.getTimeZone(fromTimeZone));
            Date instant = parser.parse(date);
            // From UTC to a zone three hours ahead, "2024-03-05 12:00:00" comes back as a Date
            // that shows 15:00 on the device.
            return shiftToWallTime(instant, toTimeZone);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The Date's wall time read in fromTimeZone, moved to the same instant's wall time in
     * toTimeZone (as a device-time-zone Date).
     */
    public static Date dateObjFromDateWithTimezones(Date date, String fromTimeZone, String toTimeZone) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat writer = apiFormat(API_DATE_FORMAT);
        // The Date's device-zone wall time is what gets reread in fromTimeZone. A Date showing
        // 10:00, moved from UTC to a zone two hours ahead, comes back showing 12:00.
        String wallTime = writer.format(date);
        return dateObjFromStrWithTimezones(wallTime, API_DATE_FORMAT, fromTimeZone, toTimeZone);
    }

    private static Date shiftToWallTime(Date instant, String toTimeZone) throws ParseException {
        SimpleDateFormat inTarget = apiFormat(API_DATE_FORMAT);
        inTarget.setTimeZone(TimeZone.getTimeZone(toTimeZone));
        // The result's getTime() moves by the zone difference, so it is a value for display, not
        // the same instant.
        return apiFormat(API_DATE_FORMAT).parse(inTarget.format(instant));
    }

    /**
     * Milliseconds of an API date and time text read in the device time zone; 0 for an empty or
     * bad text.
     */
    public static long dateToTimestampNoZone(String date) {
        Date parsed = getDateFromString(date, API_DATE_FORMAT);
        return parsed != null ? parsed.getTime() : 0L;
    }

    /**
     * Milliseconds of a text in API_DATE_ONLY_FORMAT or API_DATE_FORMAT; 0 when neither parses.
     */
    public static long dateToTimestampWithDefaultFormat(String date) {
        // The full pattern goes first. The date-only pattern would also accept "2024-03-05
        // 14:30:00", since parse ignores what follows, and would drop the time.
        Date parsed = getDateFromString(date, API_DATE_FORMAT);
        if (parsed == null) {
            // A date-only text gives midnight in the device zone.
            parsed = getDateFromString(date, API_DATE_ONLY_FORMAT);
        }
        return parsed != null ? parsed.getTime() : 0L;
    }

    /**
     * A date text from the API (with or without time) shown as a date; "" when it does not parse.
     */
    public static String dateToCorrectFormat(String date) {
        long timestamp = dateToTimestampWithDefaultFormat(date);
        // A text that reads as the epoch itself also gives "", since 0 marks failure.
        return timestamp == 0L ? "" : getDateFromMillis(timestamp);
    }

    /**
     * Milliseconds shown as a date, e.g. "05 Mar 2024".
     */
    public static String getDateFromMillis(long millis) {
        return displayFormat(DISPLAY_DATE_FORMAT_2).format(new Date(millis));
    }

    /**
     * Seconds since the epoch as an API date and time text.
     */
    public static String getDateFromSeconds(long seconds) {
        // Written in the device zone, so 0 gives "1970-01-01 00:00:00" on a UTC device.
        return apiFormat(API_DATE_FORMAT).format(new Date(seconds * 1000L));
    }

    public static String getDateFromSeconds(int seconds) {
        // The cast picks the long overload; without it, this int overload would call itself
        // forever.
        return getDateFromSeconds((long) seconds);
    }

    /**
     * Today shown as a date.
     */
    public static String getToday() {
        return getDateFromMillis(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * The current time in UTC written in the given format.
     */
    public static String getCurrentTimeUtc(String format) {
        // The UTC zone makes the text the same on every device at a given moment, such as "12:00"
        // at noon UTC with "HH:mm".
        SimpleDateFormat writer = apiFormat(format);
        writer.setTimeZone(TimeZone.getTimeZone("UTC"));
        return writer.format(new Date());
    }
}
