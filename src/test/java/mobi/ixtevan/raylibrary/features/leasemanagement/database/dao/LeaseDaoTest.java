/*
 * Checks that LeaseDao writes a server-shaped Lease to Room and reads it back with its nested
 * objects, and that a batch fetch replaces the cache and can be listed by domain and company. Each
 * test opens the database through the app's DatabaseModule and closes it afterwards. Leases are
 * built from the stub server's seeded lease JSON using the app's own Gson, so the stored rows
 * match what the network layer would deliver. Writes block until done, so every read that follows
 * sees them.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.di.DatabaseModule;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

/** LeaseDao_Impl through the app's DatabaseModule (AppDatabase_Impl on Robolectric's SQLite). */
@RunWith(RobolectricTestRunner.class)
public class LeaseDaoTest extends ServerTest {

    private final DatabaseModule module = new DatabaseModule();
    /**
     * The app's Gson is used so field names and adapters match how leases arrive from the server.
     */
    private final Gson gson = new NetworkModule().provideGson();
    private AppDatabase db;
    private LeaseDao dao;

    @Before
    public void openDb() {
        db = module.provideDb(RuntimeEnvironment.getApplication());
        dao = module.provideLeaseDao(db);
    }

    @After
    public void closeDb() {
        db.close();
    }

    /** A lease as the server sends it (the app's Gson), with the given title. */
    private Lease lease(int index, String title) {
        // deepCopy keeps the server's seeded JSON unchanged when the title is overwritten, so
        // later requests still get the original lease.
        JsonObject json = server.list("leases").get(index).getAsJsonObject().deepCopy();
        json.addProperty("title", title);
        return gson.fromJson(json, Lease.class);
    }

    private static void write(Completable c) {
        // Runs the write on an IO thread and blocks until it completes or throws, so a failed
        // write fails the test here.
        c.subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void aLeaseIsStoredWithItsNestedColumnsAndReadBack() {
        Lease sent = lease(0, "Unit 4B lease");
        // Company name is set only on this copy, not in the seed, and the rewrite below depends on
        // that.
        sent.setCompanyName("Acme Ltd");
        write(dao.updateLease(sent));

        Lease read = dao.getLeaseDistinct(501).blockingFirst();
        assertEquals("Unit 4B lease", read.getTitle());
        assertEquals(1, read.getDomainId());
        assertEquals(0, read.getCompanyId());
        assertEquals(41, read.getUnitId());
        assertEquals(Lease.STATUS_PENDING, read.getStatus());
        assertEquals(3, read.getLesseeInviteLimit());
        assertEquals("24000", read.getAnnualValue());
        assertTrue(read.isSignable());
        assertNull(read.getSignedOn());
        assertEquals("Acme Ltd", read.getCompanyName());
        assertEquals(sent.getLessee(), read.getLessee());
        assertEquals("Unit 4B", read.getUnit().getName());
        assertEquals(sent.getDownPayment(), read.getDownPayment());
        // Fields the seed leaves out come back as null rather than empty objects.
        assertNull(read.getSecurityDeposit());
        assertNull(read.getMembership());

        // REPLACE: the same id written again takes the place of the stored copy
        write(dao.updateLease(lease(0, "Unit 4B lease, renewed")));
        assertEquals("Unit 4B lease, renewed", dao.getLeaseDistinct(501).blockingFirst().getTitle());
        // The second copy was built from JSON with no company name, so a null here shows the
        // stored row was replaced whole and not merged with the old one.
        assertNull(dao.getLeaseDistinct(501).blockingFirst().getCompanyName());
    }

    @Test
    public void fetchedLeasesReplaceTheCachedOnesAndListByDomainAndCompany() {
        write(dao.updateLease(lease(0, "old title")));
        List<Lease> fetched = Arrays.asList(lease(0, "new title"), lease(1, "Studio 2 lease"));
        // insertAndDeleteOldLeases is a plain method, so it is wrapped in a Completable to run on
        // the same IO path as the other writes; 501 and 502 are the ids of the two fetched leases.
        write(Completable.fromAction(() -> dao.insertAndDeleteOldLeases(fetched, Arrays.asList(501, 502))));

        List<LeaseMinimal> all = dao.getLeasesDistinct(1).blockingFirst();
        assertEquals(2, all.size());
        // The test does not rely on the order the DAO returns, so it picks lease 501 by id.
        LeaseMinimal first = all.get(0).getId() == 501 ? all.get(0) : all.get(1);
        assertEquals("new title", first.getTitle());
        assertEquals(Integer.valueOf(1), first.getDomainId());

        // Of the two stored leases in domain 1, only the second one carries company 33.
        List<LeaseMinimal> company = dao.getCompanyLeasesDistinct(1, 33).blockingFirst();
        assertEquals(1, company.size());
        assertEquals("Studio 2 lease", company.get(0).getTitle());
        // A domain or company with no leases yields an empty list rather than null or no emission,
        // so blockingFirst returns.
        assertEquals(Collections.emptyList(), dao.getLeasesDistinct(2).blockingFirst());
        assertEquals(Collections.emptyList(), dao.getCompanyLeasesDistinct(1, 77).blockingFirst());
    }
}
