/*
 * Unit checks of the S helpers: relative news dates, price formatting per currency, counting
 * feature use in prefs, and finding an event in the my-events or archived lists. The prefs tests
 * set shared maps and lists and reset them at the end, so other tests start empty.
 */
package mobi.ixtevan.raylibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.Feature;

@RunWith(RobolectricTestRunner.class)
public class STest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a millisecond timestamp agoMillis before now, as a string, and formats it relative to
     * the current time.
     */
    private String newsDate(long agoMillis) {
        return S.utils.getNewsDate(String.valueOf(System.currentTimeMillis() - agoMillis), app);
    }

    @Test
    public void newsDatesAreRelativeWithinADay() {
        long minute = 60_000L, hour = 60 * minute;
        // Each offset runs a few seconds past its unit boundary so the clock moving during the
        // call cannot change the bucket; one and two are written as words, larger counts as a
        // digit with a leading space.
        assertEquals("Just now", newsDate(20_000L));
        assertEquals("One minute ago", newsDate(minute + 5_000L));
        assertEquals(" 5 Minutes ago", newsDate(5 * minute + 5_000L));
        assertEquals("One hour ago", newsDate(hour + minute));
        assertEquals("Two hours ago", newsDate(2 * hour + minute));
        assertEquals(" 5 Hours ago", newsDate(5 * hour + minute));
        // Three days back is past the relative range, so getNewsDate falls back to getDate for the
        // same time.
        long old = System.currentTimeMillis() - 3 * 24 * hour;
        assertEquals(S.utils.getDate(old), S.utils.getNewsDate(String.valueOf(old), app));
        // An unparseable time gives an empty string.
        assertEquals("", S.utils.getDate("not a number", 1));
    }

    @Test
    public void pricesKeepCentsExceptInLebanesePounds() {
        // LBP rounds to whole units, so 1234567.89 becomes 1,234,568; USD keeps the cents and
        // drops a trailing zero, so 12.5 stays 12.5.
        assertEquals("1,234,568", S.prefs.getFormatterPrice("LBP", 1234567.89));
        assertEquals("1,234,567.89", S.prefs.getFormatterPrice("USD", 1234567.89));
        assertEquals("12.5", S.prefs.getFormatterPrice("USD", 12.5));
    }

    @Test
    public void featureUseIsCountedOnlyOnceCountingStarted() throws Exception {
        Feature feed = new Feature(new JSONObject("{\"id\":\"1\",\"family\":\"feed\",\"display_name\":\"Community feed\",\"feature_name\":\"feed\"}"));
        // With an empty features map a use records nothing, so counting starts only once the
        // feature is in the map.
        S.prefs.setFeatures(new LinkedHashMap<>());
        S.prefs.setUsabilityFeatures(feed);
        assertTrue(S.prefs.getUsabilityFeatures().isEmpty());

        LinkedHashMap<Feature, Integer> start = new LinkedHashMap<>();
        start.put(feed, 0);
        // Starting from 0, two uses give a count of 2.
        S.prefs.setFeatures(start);
        S.prefs.setUsabilityFeatures(feed);
        S.prefs.setUsabilityFeatures(feed);
        assertEquals(Integer.valueOf(2), S.prefs.getUsabilityFeatures().get(feed));
        S.prefs.setFeatures(new LinkedHashMap<>());
    }

    @Test
    public void eventsAreFoundInTheirOwnList() throws Exception {
        Event mine = new Event(new JSONObject("{\"id\":11,\"title\":\"Mine\",\"occurrences\":[]}"));
        Event archived = new Event(new JSONObject("{\"id\":12,\"title\":\"Past\",\"occurrences\":[]}"));
        S.prefs.setMyEvents(new ArrayList<>(List.of(mine)));
        S.prefs.setArchivedEvents(new ArrayList<>(List.of(archived)));
        // The flag picks the list searched, false for my events and true for archived, and an id
        // held only in the other list gives null.
        assertEquals("Mine", S.prefs.getEventByID(11, false).getTitle());
        assertEquals("Past", S.prefs.getEventByID(12, true).getTitle());
        assertNull(S.prefs.getEventByID(12, false));
        assertNull(S.prefs.getEventByID(11, true));
        S.prefs.setMyEvents(new ArrayList<>());
        S.prefs.setArchivedEvents(new ArrayList<>());
    }
}
