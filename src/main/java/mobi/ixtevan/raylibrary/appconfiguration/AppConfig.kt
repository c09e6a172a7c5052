/*
 * Holds process-wide app settings in a singleton that initialize fills from the parsed JSON app
 * configuration; until then most fields keep their declared defaults and appName is unset.
 * initialize reads each config section in turn and falls back to a default for any missing section
 * or key. It derives tenantId before calling setupRayServerConfig, which hands it to RayUrlServer,
 * so that order matters. Server URLs, the policy link and Google Pay gateway parameters are
 * written into other shared objects as side effects. The computed properties at the end answer
 * login, tutorial and feed-style questions from the stored enums and preferences.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import android.app.Application
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.RayUrls
import mobi.ixtevan.raylibrary.constant.AppConstants
import mobi.ixtevan.raylibrary.utils.PaymentConstants
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S

object AppConfig {
    /**
     * lateinit, so reading it before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var appName: String
    var authenticationUrl: String? = null
    var isGradient: Boolean = false
    @JvmField var enabledLanguages: List<String>? = null
    @JvmField var restrictedCountries: List<String>? = null
    @JvmField var featuresIconColorConfigurationMap: HashMap<String, FeatureConfiguration>? = null
    var bottomTabsConfig: List<TabConfiguration>? = null
    /**
     * Stays -1 until initialize runs; initialize sets it to 0 when the config gives no index.
     */
    var defaultTabIndex: Int = -1
    @JvmField var tutorialScreens: List<IntroImage>? = null
    @JvmField var policyUrl: String? = null
    var tenantId: String? = null
    @JvmField var domainId: Int? = null
    @JvmField var profileViewMode: ProfileViewMode = ProfileViewMode.PROFILE_FIELDS
    @JvmField var loginType: LoginType = LoginType.EMAIL
    var userCanAccessDueInfo: Boolean = false
    var disableAutoRenewPaidSubscriptions = false
    var hasReferrals: Boolean = false
    var loginWhatsappPhone: String? = null
    @JvmField var shouldUseOAuth: Boolean? = false
    @JvmField var disableSigningLeases: Boolean = false
    var hideFeedTitles: Boolean = false
    var feedStyle = FeedStyle.NORMAL
    var allowReopeningSubmissions = true
    var communityFeaturesColorConfigurationMap: HashMap<String, FeatureConfiguration>? = null
    @JvmField var showOnlyEntitiesInMoreScreen: Boolean = true
    var tutorialScreensStyle: TutorialScreensStyle = TutorialScreensStyle.DEFAULT
    var clientId: String? = null
    var enforceNightMode: Boolean = false
    @JvmField var homeFeatureCardBackground: HomeFeatureCardBackground = HomeFeatureCardBackground.DEFAULT
    var poweredBy: PoweredBy = PoweredBy.RAY
    var hasMultiDomainLocationInCoworking: Boolean = false
    @JvmField var hasCoworkingCategoriesInHome: Boolean = false

    /**
     * The Application is used only to read the app name string; every later call re-parses the
     * file and overwrites each field it assigns.
     */
    fun initialize(app: Application) {
        appName = app.getString(R.string.application_name)
        val config = JsonAppConfig.parseFile()

        domainId = config.appConfig.domainId

        authenticationUrl = config.appConfig.authenticationUrl

        isGradient = config.appConfig.general?.isGradient ?: false

        bottomTabsConfig = config.appConfig.general?.tabBarVcs

        defaultTabIndex = config.appConfig.general?.defaultTabIndex ?: 0

        profileViewMode =
            ProfileViewMode.fromInt(config.appConfig.general?.profileViewMode)

        homeFeatureCardBackground =
            HomeFeatureCardBackground.fromString(config.appConfig.home?.homeFeatureCardBackground)

        featuresIconColorConfigurationMap = config.appConfig.home?.featuresConfiguration

        communityFeaturesColorConfigurationMap = config.appConfig.community?.featuresConfiguration

        showOnlyEntitiesInMoreScreen =
            config.appConfig.general?.showOnlyEntitiesInMoreScreen ?: true

        enabledLanguages = config.appConfig.general?.enabledLanguages

        // When the list is missing, it falls back to a one-entry default, whereas a missing
        // enabledLanguages stays null.
        restrictedCountries = config.appConfig.general?.restrictedCountries ?: arrayListOf("IL")

        tutorialScreens = config.appConfig.tutorial?.tutorialScreens

        tutorialScreensStyle =
            TutorialScreensStyle.fromString(config.appConfig.tutorial?.tutorialScreensStyle)

        userCanAccessDueInfo = config.appConfig.payment?.userCanAccessDueInfo ?: false

        disableAutoRenewPaidSubscriptions =
            config.appConfig.payment?.disableAutoRenewPaidSubscriptions ?: false

        hasReferrals = config.appConfig.auth?.enableReferrals ?: false

        loginType = LoginType.fromString(config.appConfig.auth?.loginType)

        loginWhatsappPhone = config.appConfig.auth?.loginWhatsappPhone

        // An explicit tenant id wins; otherwise one is built from domainId, so domainId 42 gives
        // "domain_42". With neither value it stays null.
        tenantId =
            config.appConfig.auth?.tenantId ?: config.appConfig.domainId?.let { "domain_$it" }

        // Without a configured client id, "mobile" is used.
        clientId = config.appConfig.auth?.clientId ?: "mobile"

        shouldUseOAuth = config.appConfig.auth?.shouldUseOAuth ?: false

        disableSigningLeases = config.appConfig.leases?.disableSigningLeases ?: false

        hideFeedTitles = config.appConfig.feed?.hideFeedTitles ?: false

        feedStyle = FeedStyle.fromString(config.appConfig.feed?.feedStyle)

        allowReopeningSubmissions =
            config.appConfig.forms?.allowReopeningSubmissions ?: true

        enforceNightMode = config.appConfig.general?.enforceNightMode ?: false

        // Always assigns policyUrl, even when the urls section is absent.
        setupCustomAppUrls(config.appConfig.urls)

        setupRayServerConfig(config.appConfig.rayServerConfig)

        // Google Pay parameters are touched only when the payment section carries a
        // googlePayConfig.
        config.appConfig.payment?.googlePayConfig?.let {
            setupGooglePay(it)
        }

        // A logo that is the Ray logo gives RAY, any other logo gives CUSTOM, and no logo gives
        // NONE; a missing poweredBy section also yields RAY.
        poweredBy = config.appConfig.poweredBy?.let { poweredBy ->
            if (poweredBy.hasLogo && poweredBy.isRayLogo)
                PoweredBy.RAY
            else if (poweredBy.hasLogo)
                PoweredBy.CUSTOM
            else
                PoweredBy.NONE
        } ?: PoweredBy.RAY

        hasMultiDomainLocationInCoworking =
            config.appConfig.coworking?.hasMultiDomainLocationInCoworking ?: false

        hasCoworkingCategoriesInHome = config.appConfig.home?.hasCoworkingCategories ?: false
    }

    /**
     * In testing builds a saved main URL first selects the EU or Dev bundle. A KSA or ET server
     * config then overrides that choice because it runs later, and any other value leaves the URLs
     * as they are. Finally tenantId, when set, is passed to RayUrlServer.
     */
    private fun setupRayServerConfig(config: String?) {
        val savedMainUrl = S.prefs.getSavedMainUrl()

        if (AppConstants.TESTING_VERSION) {
            // A null or blank saved URL leaves the current RayUrlServer URLs untouched.
            if (savedMainUrl.isNullOrBlank().not()) {
                if (savedMainUrl == "https://api.platform.example") {
                    setUrls(RayUrls.EU)
                } else {
                    setUrls(RayUrls.Dev)
                }
            }
        }

        when (RayServerConfig.fromString(config)) {
            RayServerConfig.KSA -> {
                setUrls(RayUrls.KSA)
            }
            RayServerConfig.ET -> {
                setUrls(RayUrls.ET)
            }
            else -> {
                //Do nothing
            }
        }
        tenantId?.let { RayUrlServer.setTenantId(it) }
    }

    /**
     * Overwrites all four RayUrlServer endpoints from one RayUrls bundle.
     */
    fun setUrls(urls: RayUrls) {
        RayUrlServer.setMainUrl(urls.mainUrl)
        RayUrlServer.setSubscriptionUrl(urls.subscriptionUrl)
        RayUrlServer.setGatewayUrl(urls.gatewayUrl)
        RayUrlServer.setPortalUrl(urls.portalUrl)
    }

    private fun setupCustomAppUrls(config: AppURLConfiguration?) {
        policyUrl = config?.policyUrl ?: "https://platform.example/terms-conditions"
    }

    /**
     * gatewayMerchantId is always put; the gateway key is written only when a name is given,
     * otherwise any existing gateway entry is left as is.
     */
    private fun setupGooglePay(googlePayConfiguration: GooglePayConfiguration) {
        PaymentConstants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.put(
            "gatewayMerchantId",
            googlePayConfiguration.gatewayMerchantId
        )
        if (googlePayConfiguration.paymentGatewayName != null) {
            PaymentConstants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.put(
                "gateway",
                googlePayConfiguration.paymentGatewayName
            )
        }
    }

    /**
     * True only when preferences still request the intro and at least one tutorial screen is
     * configured.
     */
    val shouldShowTutorialScreens
        get() = S.prefs.isShouldShowIntro() && tutorialScreens.isNullOrEmpty().not()

    /**
     * JvmStatic exposes this getter as a static method to Java callers.
     */
    @JvmStatic
    val isLoginWithPhoneNumberFlow
        get() = loginType == LoginType.PHONE

    @JvmStatic
    val isLoginWithEmailAndPhonePriority
        get() = loginType == LoginType.PHONE_OR_EMAIL

    /**
     * Both mixed login types count here, whereas isLoginWithEmailAndPhonePriority matches only
     * PHONE_OR_EMAIL.
     */
    fun isLoginWithEmailAndPhone() =
        listOf(LoginType.EMAIL_OR_PHONE, LoginType.PHONE_OR_EMAIL).contains(loginType)

    @JvmStatic
    val isTutorialsFullScreenStyle
        get() = tutorialScreensStyle == TutorialScreensStyle.FULLSCREEN

    @JvmStatic
    val isThreadedFeedStyle
        get() = feedStyle == FeedStyle.THREADED

    /**
     * initialize picks the value from the poweredBy config section.
     */
    enum class PoweredBy {
        RAY, CUSTOM, NONE
    }
}
