/*
 * Robolectric tests of the cache. The first writes a serializable list and reads it back under
 * different age policies, then checks that getString returns only text and that storing null
 * deletes. The second stores a value and a host session, empties the cache, and checks that both
 * are gone.
 */
package mobi.ixtevan.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.mockframework.MockFooSession;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.utils.S;

/** Cacher as the framework uses it: values kept on disk, read under a policy, and emptied on sign-out. */
@RunWith(RobolectricTestRunner.class)
public class CacherTest {

    @Test
    public void valuesAreKeptOnDiskAndReadUnderThePolicy() {
        Cacher cacher = Cacher.get();
        ArrayList<String> cart = new ArrayList<>(List.of("tea", "cake"));
        assertTrue(cacher.setSerializable("cacher-test-cart", cart));
        // The policy is handed the entry's age; AlwaysUseCache accepts it, so the stored list
        // comes back.
        Object read = cacher.getSerializable("cacher-test-cart", Policy.Factory.AlwaysUseCache());
        assertEquals(cart, read);
        // The result is equal but not the same instance, so it went through serialization rather
        // than being returned by reference.
        assertNotSame(cart, read);
        // a policy that refuses the age gives nothing; no policy takes any age
        assertNull(cacher.getSerializable("cacher-test-cart", age -> age < 0));
        assertEquals(cart, cacher.getSerializable("cacher-test-cart", null));
        // only text is read by getString; a null value removes the entry
        assertNull(cacher.getString("cacher-test-cart", null));
        cacher.set("cacher-test-name", "Ana");
        assertEquals("Ana", cacher.getString("cacher-test-name", null));
        assertTrue(cacher.setSerializable("cacher-test-cart", null));
        assertNull(cacher.getSerializable("cacher-test-cart", null));
        // A key never written reads as null from the preferences helper.
        assertNull(S.prefs.getCache("never-stored"));
    }

    @Test
    public void emptyingClearsEntriesAndTheFrameworksStoredSessions() {
        Cacher.get().set("cacher-test-name", "Ana");
        MockFooSession.setSession("cacher.test.host", "token-1");
        assertEquals("token-1", MockFooSession.getSession("cacher.test.host"));
        // The finally block runs the save even when an assertion inside fails.
        try {
            Cacher.get().empty();
            assertNull(Cacher.get().getString("cacher-test-name", null));
            assertNull(MockFooSession.getSession("cacher.test.host"));
        } finally {
            Session.get().save(); // the signed-in app keeps its Session for the tests after this one
        }
    }
}
