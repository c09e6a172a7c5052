/*
 * Calls StringUtils' static text helpers directly with edge inputs: initials from two names with
 * fallbacks, capitalising words, and appending a required-field star.
 */
package mobi.ixtevan.raylibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void initialsFallBackToWhicheverNameIsGiven() {
        assertEquals("AR", StringUtils.getInitials("ana", "ray"));
        assertEquals("A", StringUtils.getInitials("ana", ""));
        assertEquals("R", StringUtils.getInitials(null, "ray"));
        // With neither name usable the result is null, not an empty text.
        assertNull(StringUtils.getInitials("", null));
    }

    @Test
    public void wordsAreCapitalisedAfterSpacesOnly() {
        // Letters are lowered except right after a space, so "WIDE" after the hyphen becomes
        // "wide"; the double space is kept as it was.
        assertEquals("Hello  World-wide élan", StringUtils.capitalizeFirstLetterInWords("hELLO  world-WIDE élan"));
        assertEquals(" Lead", StringUtils.capitalizeFirstLetterInWords(" lead"));
        assertEquals("", StringUtils.capitalizeFirstLetterInWords(""));
        assertNull(StringUtils.capitalizeFirstLetterInWords(null));
    }

    @Test
    public void aRequiredStarIsAddedOnlyToText() {
        assertEquals("Name*", StringUtils.appendRequiredStar("Name"));
        assertEquals("", StringUtils.appendRequiredStar(""));
        assertEquals("", StringUtils.appendRequiredStar(null));
    }
}
