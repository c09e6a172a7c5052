/*
 * Parses a recurrence object (count, cycle_type, fixed_period) into an immutable value and formats
 * its cycle for display. The constructor maps cycle_type through BillingCycleType.fromString, so
 * every recurrence has a non-null cycle type. getRecurrenceCycleType combines that type with
 * count, using the Context's string resources for the unit.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.R;

/**
 * How often a subscription bills: every count cycles of cycle_type ("day", "week", "month",
 * "year"; "none" for a one-off). A fixed period bills whole cycles, so a mid-cycle start shows a
 * first bill and a next-cycle bill.
 */
public class SubscriptionRecurrence implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum BillingCycleType {
        NONE("none"),
        DAY("day"),
        WEEK("week"),
        MONTH("month"),
        YEAR("year");

        private final String value;

        BillingCycleType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The match ignores case. Unlike the tracking-type lookup, unknown or missing text gives
         * NONE rather than null, so the switch in getRecurrenceCycleType never receives null.
         */
        public static BillingCycleType fromString(String value) {
            for (BillingCycleType type : values()) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return NONE;
        }
    }

    private final int count;
    private final BillingCycleType cycleType;
    private final boolean fixedPeriod;

    public SubscriptionRecurrence(JSONObject jsonObject) {
        // count is 0 when absent, and any count of 0 or 1 shows only the unit.
        this.count = jsonObject.optInt("count", 0);
        this.cycleType = BillingCycleType.fromString(jsonObject.optString("cycle_type"));
        this.fixedPeriod = jsonObject.optBoolean("fixed_period", false);
    }

    public int getCount() {
        return count;
    }

    public BillingCycleType getCycleType() {
        return cycleType;
    }

    public boolean isFixedPeriod() {
        return fixedPeriod;
    }

    /**
     * The cycle as shown after a price, e.g. "Month", or "3 Month" for every three months; "" for
     * a one-off.
     */
    public String getRecurrenceCycleType(Context context) {
        // NONE reaches the default branch and returns before count is used, so a one-off never
        // shows a number.
        String unit;
        switch (cycleType) {
            case DAY:
                unit = context.getString(R.string.day);
                break;
            case WEEK:
                unit = context.getString(R.string.week);
                break;
            case MONTH:
                unit = context.getString(R.string.month);
                break;
            case YEAR:
                unit = context.getString(R.string.year);
                break;
            default:
                return "";
        }
        // For example, count 3 with MONTH gives "3 " followed by the month string. A count of 1, 0
        // or a negative number gives the month string alone.
        return count > 1 ? count + " " + unit : unit;
    }
}
