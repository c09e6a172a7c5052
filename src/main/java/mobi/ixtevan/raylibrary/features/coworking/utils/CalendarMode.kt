/*
 * A plain enum with no fields or methods: the names and their declared order are all it carries,
 * so any code keyed on ordinals depends on that order.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

/**
 * How the booking calendar lets the user pick days:
 * - SIMPLE: one day (hourly bookings, the time is picked afterwards);
 * - CUSTOM: a free start and end day (daily bookings);
 * - SIMPLE_START_DATE: only a start day, any day can be chosen (resources with sub-resources,
 *   whose availability is checked per spot);
 * - CUSTOM_START_DATE: only a start day, limited to the days the resource is available.
 */
enum class CalendarMode {
    SIMPLE,
    CUSTOM,
    SIMPLE_START_DATE,
    CUSTOM_START_DATE
}
