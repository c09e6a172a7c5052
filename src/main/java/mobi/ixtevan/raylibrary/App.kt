/*
 * Application base that starts the app's shared services when the process starts. onCreate stores
 * the application context in the companion, then runs the mock framework setup. In that setup,
 * onConfigure fills a Config with loader and overlay features, then the framework is created and
 * onPostCreate starts the cache and session. After that, onCreate picks the night mode and locale,
 * and finally starts Koin with API constants built from server URLs, domain, client, language and
 * a device id. The open hooks let a subclass change this setup.
 */
package mobi.ixtevan.raylibrary

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.data.models.AuthenticationData
import com.belreren.mobile.multiplatform.shared.di.utils.initKoin
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import javax.inject.Inject
import mobi.ixtevan.cache.Cacher
import mobi.ixtevan.framework.FooApplication
import mobi.ixtevan.mockframework.MockFeatureActivityOverlay
import mobi.ixtevan.mockframework.MockFooDevice
import mobi.ixtevan.mockframework.MockFooFramework
import mobi.ixtevan.mockframework.MockFooFramework.Config
import mobi.ixtevan.mockframework.MockFooPetition
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.utils.RayLoader
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.SystemInfoUtility
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import org.koin.android.ext.koin.androidContext

open class App : Application() {

    /**
     * Read in onConfigure, so it must be injected before onCreate runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var picasso: Picasso

    companion object {
        /**
         * Set in onCreate; setupKoin reads it, so calling setupKoin before that throws.
         */
        lateinit var mContext: Context

        fun setupKoin() {
            // An empty id is turned into null, so the elvis operator calls getUniqueDeviceId a
            // second time; a non-empty id is kept as it is.
            var uniqueDeviceId = MockFooDevice.getUniqueDeviceId(mContext)
            uniqueDeviceId = if (TextUtils.isEmpty(uniqueDeviceId)) {
                null
            } else {
                uniqueDeviceId
            } ?: MockFooDevice.getUniqueDeviceId(mContext)
            // A missing domain id falls back to "1" and a missing client id to "mobile". The
            // second-to-last value joins the device id and the current millis, so device "abc" at
            // 12345 ms gives "abc-12345".
            initKoin(
                true,
                ApiConstants(
                    RayUrlServer.getMainUrlRaw(),
                    DomainManager.getActiveDomainId() ?: "1",
                    AuthenticationData(
                        RayUrlServer.getAuthenticationUrl(),
                        RayUrlServer.getTenantId(),
                        AppConfig.clientId ?: "mobile"
                    ),
                    SystemInfoUtility.getSystemAgent(),
                    LanguageHandler.getCurrentLanguage(),
                    RayUrlServer.UNIVERSAL_VERSION_VALUE.toString(),
                    "$uniqueDeviceId-${System.currentTimeMillis()}",
                    uniqueDeviceId
                )
            ) {
                androidContext(mContext)
            }
        }
    }

    /**
     * Order matters: setupKoin needs mContext, and the framework setup runs AppConfig.initialize
     * before night mode reads enforceNightMode and Koin reads clientId.
     */
    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        initMockFooFramework()
        setupNightMode()
        setupLanguage()
        setupKoin()
    }

    private fun setupLanguage() {
        val appLocale = LocaleListCompat.forLanguageTags(LanguageHandler.getCurrentLanguage())
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    private fun setupNightMode() {
        val uiMode = if (AppConfig.enforceNightMode) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            val rootViewUiMode = SharedPreferencesHelper.getInt("dark_mode_shared_prefs")
            // Values below MODE_NIGHT_NO (including an unset 0) fall back to following the system
            if (rootViewUiMode in AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM until AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                // Any other stored value, such as MODE_NIGHT_YES, is applied as stored.
                SharedPreferencesHelper.getInt("dark_mode_shared_prefs")
            }
        }
        AppCompatDelegate.setDefaultNightMode(uiMode)
    }

    /**
     * Cacher is ready before the framework starts, and onPostCreate runs only after
     * framework.onCreate returns with the filled Config.
     */
    open fun initMockFooFramework() {
        Cacher.init(this)
        val framework = MockFooFramework.init(this)
        val cfg = Config()
        onConfigure(cfg)
        framework.onCreate(this, cfg).let {
            onPostCreate()
        }
    }

    open fun onConfigure(configuration: Config) {
        AppConfig.initialize(this)
        MockFooPetition.setServer(RayUrlServer.getMainUrl())
        MockFooPetition.setServersandbox(RayUrlServer.getMainUrl())
        Picasso.setSingletonInstance(picasso)
        // Each feature is keyed by a view id; the two overlays share a class and differ only in
        // their layout.
        configuration.addFeature(
                R.id.ray_loader,
                RayLoader::class.java,
                RayLoader.build(R.layout.layout_loader)
        )
        configuration.addFeature(
                R.id.feature_overlay_loader,
                MockFeatureActivityOverlay::class.java,
                MockFeatureActivityOverlay.build(R.layout.layout_loader)
        )
        configuration.addFeature(
                R.id.feature_overlay_retry,
                MockFeatureActivityOverlay::class.java,
                MockFeatureActivityOverlay.build(R.layout.layout_retry)
        )
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FooApplication.DEBUG = false
    }

    /**
     * Called from initMockFooFramework after framework.onCreate; Cacher.init runs here a second
     * time.
     */
    open fun onPostCreate() {
        Cacher.init(this)
        Session.init(this)
    }
}
