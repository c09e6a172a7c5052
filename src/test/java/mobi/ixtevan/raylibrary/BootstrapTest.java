/*
 * Checks the state the application reaches after Robolectric starts it from the manifest. It
 * covers config values from the bundled file, the main URL built from the test server, and the
 * injected Picasso installed as the global instance. It also checks that Koin holds API constants
 * pointing at the same server.
 */
package mobi.ixtevan.raylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.LoginType;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

@RunWith(RobolectricTestRunner.class)
public class BootstrapTest extends ServerTest {

    @Test
    public void bootsFromManifestWithConfigServersPicassoAndKoin() {
        // The cast fails unless the manifest's application class is McSquaredApp.
        McSquaredApp app = (McSquaredApp) RuntimeEnvironment.getApplication();
        // the bundled app config, parsed into AppConfig
        assertEquals("McSquared", AppConfig.appName);
        assertEquals("domain_1", AppConfig.INSTANCE.getTenantId());
        assertEquals("mobile", AppConfig.INSTANCE.getClientId());
        assertEquals(LoginType.EMAIL_OR_PHONE, AppConfig.loginType);
        assertTrue(AppConfig.INSTANCE.getBottomTabsConfig() != null && !AppConfig.INSTANCE.getBottomTabsConfig().isEmpty());
        assertEquals(0, AppConfig.INSTANCE.getDefaultTabIndex());
        // servers: the stand-in, as pointed before the app booted
        assertEquals(server.url("") + "/api/v1/", RayUrlServer.getMainUrl());
        // Picasso injected by the singleton component before onCreate set it as the singleton
        assertNotNull(app.picasso);
        assertSame(app.picasso, Picasso.get());
        // Koin started with the app's constants
        ApiConstants constants = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ApiConstants.class), null, null);
        assertEquals(server.url(""), constants.getBaseUrl());
        // The authentication URL is the server URL with the /auth path.
        assertEquals(server.url("/auth"), constants.getAuthenticationData().getAuthenticationUrl());
    }
}
