/*
 * Opens every feature of the seeded active domain from MainActivity through
 * FeatureActionHelper.openFeature and checks which screen, if any, each tile starts. SCREENS maps
 * each seeded feature name to the expected fragment or activity class; openTile fires the tile,
 * reads the started intent, builds the host activity from it, waits for its requests to settle and
 * checks the screen stayed open. openEveryTile runs that over all features, collecting per-tile
 * failures and any exception thrown on another thread, and the two tests run it against a normal
 * and a failing server.
 */
package mobi.ixtevan.raylibrary.utils.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminAllSubmissionsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.my_documents.my_documents_list.MyDocumentsFragment;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsFragment;
import mobi.ixtevan.raylibrary.features.news.ui.NewsFragment;
import mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.AvailableSubscriptionsActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitManagementFragment;
import mobi.ixtevan.raylibrary.fragment.CorporateContactsFragment;
import mobi.ixtevan.raylibrary.fragment.DealsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.DuesCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.EventsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.ExternalLinksFragment;
import mobi.ixtevan.raylibrary.fragment.FrequentContactsFragment;
import mobi.ixtevan.raylibrary.fragment.PollsSurveysFragment;
import mobi.ixtevan.raylibrary.fragment.RestaurantsFragment;
import mobi.ixtevan.raylibrary.fragment.SuggestionBoxFragment;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;
import mobi.ixtevan.raylibrary.object.Feature;

/** Home tiles: every seeded feature of the active domain opened through FeatureActionHelper from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FeatureActionHelperTest extends ServerTest {

    /**
     * Every seeded feature name needs an entry, or openTile fails its containsKey check; a null
     * value means the tile opens nothing, and Intent.class marks the link tile, which starts the
     * browser rather than a screen.
     */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        Object[][] screens = {
                {"feed", RecentsFragment.class}, {"coworking", CoworkingFragment.class}, {"invoice", InvoicesFragment.class},
                {"news", NewsFragment.class}, {"events", EventsCategoriesFragment.class},
                {"polls_surveys", PollsSurveysFragment.class}, {"deals", DealsCategoriesFragment.class},
                {"lease_management", LeaseManagementActivity.class}, {"marketplace", LeaseManagementActivity.class},
                {"subscriptions", AvailableSubscriptionsActivity.class}, {"dues", DuesCategoriesFragment.class},
                {"directory", CorporateContactsFragment.class}, {"landlord", LandlordFragment.class},
                {"my_units", MyUnitsFragment.class}, {"admin_all_requests", AdminAllSubmissionsFragment.class},
                {"documents", MyDocumentsFragment.class}, {"printers", PrintersFragment.class},
                {"feedback", SuggestionBoxFragment.class}, {"admin_analytics", AnalyticsFragment.class},
                {"food_delivery_2", RestaurantsFragment.class}, {"shops", RestaurantsFragment.class},
                {"delivery", DeliveryFragment.class}, {"external_links", ExternalLinksFragment.class},
                {"frequent_contacts", FrequentContactsFragment.class}, {"visit_request", VisitManagementFragment.class},
                {"visit_management", VisitManagementFragment.class}, {"visit", AdminVisitManagementFragment.class},
                {"id_card", IDCardFragment.class}, {"group_profiles", EntityFragment.class},
                {"mentor_profiles", EntityFragment.class}, {"classes", EntityFragment.class},
                // by family: entity, a single form, a forms wizard
                {"about_us", EntityFragment.class}, {"quick_report_issue", SubmitFormFragment.class},
                {"handyman_service_forms", SelectCategoryFragment.class},
                {"viewing_requests", SubmitFormFragment.class}, {"booking_requests", SubmitFormFragment.class},
                // a family the router doesn't know opens nothing; a link opens the browser (own test)
                {"notifications", null}, {"balances", null}, {"website", Intent.class},
        };
        // put accepts the null values; a name listed twice would keep only its last class.
        for (Object[] s : screens) SCREENS.put((String) s[0], (Class<?>) s[1]);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void onTheMainScreen() throws Exception {
        syncSeededDomain();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the queue drops whatever MainActivity started during setup, so openTile's first
        // getNextStartedActivity sees only the tile's own intent.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Runs the looper until the screen has stopped asking the stand-in for more. */
    private static void untilNoMoreRequests() {
        // last[0] holds the previous request count and last[1] how many polls in a row it stayed
        // the same; arrays because the lambda cannot assign local variables.
        int[] last = {-1, 0};
        waitFor(() -> {
            int now = server.requests().size();
            last[1] = now == last[0] ? last[1] + 1 : 0;
            last[0] = now;
            // Done after 15 unchanged polls: counts 4, 6, 6, 6 give last[1] = 0, 0, 1, 2, so any
            // new request restarts the run.
            return last[1] >= 15;
        });
    }

    /** Opens the feature's tile as the home adapters do, then the screen it started; returns whether one opened. */
    private boolean openTile(Feature feature) {
        String name = feature.getName();
        assertTrue("no screen expected for " + name, SCREENS.containsKey(name));
        Class<?> screen = SCREENS.get(name);
        FeatureActionHelper.openFeature(main, feature);
        Intent started = shadowOf(app).getNextStartedActivity();
        // For both non-screen entries a started intent must exist exactly when the entry is the
        // link marker: an unknown family starts nothing, a link starts something; neither counts
        // as opened.
        if (screen == null || screen == Intent.class) {
            assertEquals(name, screen == null, started == null);
            return false;
        }
        assertNotNull(name, started);
        // Fragments open inside FragmentContainerActivity; any other class must itself be the
        // Activity started, and asSubclass throws if it is neither.
        boolean inHost = Fragment.class.isAssignableFrom(screen);
        Class<? extends Activity> host = inHost ? FragmentContainerActivity.class : screen.asSubclass(Activity.class);
        assertEquals(name, host.getName(), started.getComponent().getClassName());
        // Building from the started intent passes its extras, such as the fragment to show, to the
        // new activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(host, started).setup();
        untilNoMoreRequests();
        Activity activity = controller.get();
        // A screen that finishes itself while loading, for example after an error, fails here.
        assertFalse(name, activity.isFinishing());
        if (inHost) {
            Fragment shown = ((FragmentContainerActivity) activity).getCurrentFragment();
            // The fragment must be of the mapped class and already have built its view.
            assertTrue(name + " shows " + shown, screen.isInstance(shown) && shown.getView() != null);
        }
        // Each activity is torn down before the next tile so screens do not pile up across the
        // loop.
        controller.pause().stop().destroy();
        return true;
    }

    /** Opens every seeded tile; returns the failures, checking nothing was thrown on another thread either. */
    private List<String> openEveryTile() {
        List<Throwable> thrown = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on background threads never reach the loop's catch, so the default handler
        // records them; it is restored in finally so later tests get the original.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        List<String> failed = new ArrayList<>();
        int opened = 0;
        try {
            for (Feature feature : DomainManager.getActiveDomain().getFeatures().values()) {
                try {
                    opened += openTile(feature) ? 1 : 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                    failed.add(feature.getName() + ": " + e);
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(thrown.toString(), thrown.isEmpty());
        // The 39 entries less the three that open no screen leave 36, and opened plus failed must
        // equal that.
        assertEquals(SCREENS.size() - 3, opened + failed.size());
        return failed;
    }

    @Test
    public void everySeededTileOpensItsScreen() {
        // Comparing with an empty list puts the failed feature names in the assertion message.
        assertEquals(new ArrayList<>(), openEveryTile());
    }

    @Test
    public void aFailingServerStillLeavesEachScreenOpen() {
        // With failWith at 500 the requests fail, and every screen must still open and stay open.
        server.failWith = 500;
        assertEquals(new ArrayList<>(), openEveryTile());
    }

    @Test
    public void aLinkTileOpensItsLinkInTheBrowserWithoutAskingTheServer() throws Exception {
        Feature link = DomainManager.getActiveDomain().getFeatureByName("website");
        // Holding the request count before the tap lets the last check prove the link opened
        // without a server call.
        int asked = server.requests().size();
        FeatureActionHelper.openFeature(main, link);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://harbourpoint.example/", view.getDataString());
        assertEquals(asked, server.requests().size());

        // a link feature without a link opens nothing
        FeatureActionHelper.openFeature(main, new Feature(new JSONObject("{\"feature_name\":\"website\",\"family\":\"link\",\"link\":\"\"}")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

