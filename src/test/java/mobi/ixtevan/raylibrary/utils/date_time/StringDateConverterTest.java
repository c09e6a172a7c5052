/*
 * Feeds fixed texts through the date helpers and checks the text, the timestamp, or the null, 0 or
 * empty result each gives on bad input. The time-zone test stores a domain in DomainManager and
 * makes it active, so its result rests on that shared state.
 */
package mobi.ixtevan.raylibrary.utils.date_time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.object.Domain;

/** The API's date texts read, rewritten and shown (StringDateConverter, DateManipulationHelper, DateTimeHelper). */
@RunWith(RobolectricTestRunner.class)
public class StringDateConverterTest {

    @Test
    public void apiTextsAreRewrittenOrGiveNothing() {
        // The display form drops the time: 2024-03-05 14:30:00 becomes 05 Mar 2024.
        assertEquals("05 Mar 2024", StringDateConverter.formatDateFromApi("2024-03-05 14:30:00"));
        assertEquals("March 2024", StringDateConverter.changeFormat("2024-03-05 14:30:00", StringDateConverter.API_DATE_FORMAT, "MMMM yyyy"));
        // A text that does not match the API pattern gives null rather than throwing.
        assertNull(StringDateConverter.formatDateFromApi("5 March"));
        assertNull(StringDateConverter.getDateFromString("", StringDateConverter.API_DATE_FORMAT));
        // a date-only text falls back to the date-only format; a bad one gives 0 and ""
        assertEquals(StringDateConverter.dateToTimestampNoZone("2024-03-05 00:00:00"),
                StringDateConverter.dateToTimestampWithDefaultFormat("2024-03-05"));
        assertEquals("05 Mar 2024", StringDateConverter.dateToCorrectFormat("2024-03-05"));
        assertEquals(0L, StringDateConverter.dateToTimestampWithDefaultFormat("soon"));
        assertEquals("", StringDateConverter.dateToCorrectFormat("soon"));
        assertNull(StringDateConverter.dateToAPIFormat(null));
    }

    @Test
    public void wallTimesMoveBetweenTimeZones() {
        // 12:00 read as UTC wall time becomes Beirut wall time; Beirut is UTC+2 in January, hence
        // 14:00.
        Date shifted = StringDateConverter.dateObjFromStrWithTimezones("2024-01-10 12:00:00",
                StringDateConverter.API_DATE_FORMAT, "UTC", "Asia/Beirut");
        // The shift is held in the Date itself, so formatting it back with the API pattern prints
        // the Beirut wall time.
        assertEquals("2024-01-10 14:00:00", StringDateConverter.dateToAPIFormat(shifted));
        Date back = StringDateConverter.dateObjFromDateWithTimezones(shifted, "Asia/Beirut", "UTC");
        assertEquals("2024-01-10 12:00:00", StringDateConverter.dateToAPIFormat(back));
        // "noon" does not match "HH:mm", so null comes back instead of a Date.
        assertNull(StringDateConverter.dateObjFromStrWithTimezones("noon", "HH:mm", "UTC", "UTC"));
        // 100 seconds after the epoch is 00:01:40 UTC on 1 January 1970.
        assertEquals("1970-01-01 00:01:40", utc(StringDateConverter.getDateFromSeconds(100)));
    }

    /**
     * Parsing in the device zone and formatting in UTC cancels the device offset, so the check
     * holds on any machine.
     */
    private static String utc(String deviceText) {
        // getDateFromSeconds writes in the device zone; read it back as UTC wall time
        Date d = StringDateConverter.getDateFromString(deviceText, StringDateConverter.API_DATE_FORMAT);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(StringDateConverter.API_DATE_FORMAT, java.util.Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    @Test
    public void utcTextsAreShownInTheActiveDomainsZone() throws Exception {
        // the seed's domain 1 keeps Europe/London time: 13:30 in summer for 12:30 UTC
        java.util.List<Domain> domains = new java.util.ArrayList<>();
        domains.add(new Domain(new mobi.ixtevan.http.json.JSONObject("{\"id\":\"1\",\"name\":\"Harbour Point\",\"timezone\":\"Europe/London\"}")));
        DomainManager.storeDomains(domains);
        DomainManager.clearActiveDomain();
        DomainManager.setActiveDomain("1");
        assertEquals("Europe/London", DomainManager.getActiveDomain().getTimezone());
        assertEquals("13:30", DateManipulationHelper.strDateFromUtcToDomainTimezone("2024-07-10 12:30:00", "HH:mm"));
        // Empty and unparsable texts both give an empty string, never null.
        assertEquals("", DateManipulationHelper.strDateFromUtcToDomainTimezone("", "HH:mm"));
        assertEquals("", DateManipulationHelper.strDateFromUtcToDomainTimezone("yesterday", "HH:mm"));
        // seconds and milliseconds give the same text
        assertEquals(DateManipulationHelper.strDateInSystemDefaultDateTimePattern(1_700_000_000L),
                DateManipulationHelper.strDateInSystemDefaultDateTimePattern(1_700_000_000_000L));
    }

    @Test
    public void lastActionTimesAreRelativeUpToAWeek() {
        Context app = RuntimeEnvironment.getApplication();
        long now = DateTimeHelper.getCurrentTimestampSec();
        assertEquals("10 minutes ago", DateTimeHelper.getLastActionTimeText(app, now - 600));
        // 10 * 24 * 3600 = 864000 seconds; the helper takes seconds while getDateFromMillis takes
        // milliseconds, hence the * 1000L on the long value.
        long tenDays = now - 10 * 24 * 3600;
        // Past a week the relative wording stops and the plain date from getDateFromMillis is
        // shown.
        assertEquals(StringDateConverter.getDateFromMillis(tenDays * 1000L), DateTimeHelper.getLastActionTimeText(app, tenDays));
    }
}
