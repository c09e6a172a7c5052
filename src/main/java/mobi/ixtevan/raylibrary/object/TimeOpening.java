/*
 * Reads one weekday's opening hours from a server object into read-only fields. The static
 * getDayByValue turns the server's Monday-first day number into a weekday name. It uses the app's
 * current locale through DateFormatSymbols, whose weekday array is indexed from Sunday.
 */
package mobi.ixtevan.raylibrary.object;

import java.text.DateFormatSymbols;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/**
 * A restaurant's opening hours for one weekday (day_value 1 Monday ... 7 Sunday): open and close
 * times as epoch milliseconds in text, and whether it is the current day (is_active).
 */
public class TimeOpening extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int dayValue;
    private final String openTime;
    private final String closeTime;
    private final boolean active;

    public TimeOpening(JSONObject jsonObject) {
        this.dayValue = jsonObject.optInt("day_value");
        this.openTime = jsonObject.optString("open_time");
        this.closeTime = jsonObject.optString("close_time");
        // Any nonzero is_active marks this entry as the current day; a missing key gives false.
        this.active = jsonObject.optInt("is_active") != 0;
    }

    /**
     * The weekday's name in the app language, e.g. 1 gives "Monday"; an unknown value gives "".
     */
    public static String getDayByValue(int dayValue) {
        // Values outside 1 to 7 would fall outside the weekday array or land on its empty first
        // slot, so they return "" first.
        if (dayValue < 1 || dayValue > 7) {
            return "";
        }
        String[] weekdays = DateFormatSymbols.getInstance(LanguageHandler.getCurrentLocale()).getWeekdays();
        // DateFormatSymbols counts from Sunday = 1, so Monday (1) is index 2 and Sunday (7) index 1.
        int index = dayValue == 7 ? 1 : dayValue + 1;
        // Example: Wednesday is 3, which becomes index 4, the Wednesday slot of the array.
        return weekdays[index];
    }

    public int getDayValue() {
        return dayValue;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public boolean isActive() {
        return active;
    }
}
