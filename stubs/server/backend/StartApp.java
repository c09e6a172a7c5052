package backend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * The start command (README): starts the stand-in server, points the app at it, boots McSquaredApp from the
 * manifest under Robolectric, runs the launcher's domain and feature sync and prints what it set up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static final StubServer server = HostShadowApplication.server();

    /** Waits on the main looper until one of the actions is broadcast, and returns it. */
    public static String await(Context context, Runnable start, String... actions) {
        List<String> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) filter.addAction(a);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getAction());
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        start.run();
        long end = System.currentTimeMillis() + 20000;
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        return got.isEmpty() ? null : got.get(0);
    }

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("App: " + AppConfig.appName + " (" + app.getClass().getSimpleName() + "), server " + server.url(""));
        // the user that sign-in stores (the stand-in's seeded profile)
        try {
            S.prefs.setUserProfile(new User(new JSONObject(server.seed.get("profile").toString())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LauncherDataSyncManager sync = new LauncherDataSyncManager();
        System.out.println("Domains sync: " + await(app, sync::syncUserDomains,
                "mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED", "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE",
                "mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR"));
        Domain domain = DomainManager.getActiveDomain();
        System.out.println("Active domain: " + (domain == null ? "none" : domain.getId() + " " + domain.getName()));
        System.out.println("Features sync: " + await(app, sync::getFeatures,
                "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED", "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR",
                "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE"));
        domain = DomainManager.getActiveDomain();
        if (domain != null) {
            for (Feature f : domain.getFeatures().values()) {
                System.out.println("  feature " + f.getName() + " (" + f.getFamily() + ")");
            }
        }
        System.out.println("Requests: " + server.requests());
    }
}
