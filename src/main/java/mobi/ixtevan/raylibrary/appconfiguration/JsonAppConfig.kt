/*
 * Models the bundled JSON configuration as Gson-mapped data classes: a root holding app_config,
 * which splits into optional sections such as general, home, payment and auth. parseFile opens the
 * asset through the application context, parses it with Gson and returns the root. Any failure, or
 * a file that parses to nothing, gives an all-defaults instance. Almost every field is nullable
 * with a null default, so readers must treat null as not set.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mobi.ixtevan.raylibrary.App

/**
 * The build's app configuration, read from assets/app_config.json: which domain and sign-in
 * tenant the app serves, its tabs, tutorial, payments, feed and form options. Every section and
 * value is optional; AppConfig applies the defaults.
 */
data class JsonAppConfig(
    @SerializedName("app_config") val appConfig: AppConfiguration = AppConfiguration()
) {
    /**
     * A missing key stays null and a missing section is null, so a file holding only domain_id
     * still parses. Every parameter has a default, so Kotlin generates a no-argument constructor,
     * which Gson uses before filling in the keys present.
     */
    data class AppConfiguration(
        @SerializedName("domain_id") val domainId: Int? = null,
        @SerializedName("authentication_url") val authenticationUrl: String? = null,
        @SerializedName("ray_server_config") val rayServerConfig: String? = null,
        @SerializedName("general") val general: General? = null,
        @SerializedName("home") val home: Home? = null,
        @SerializedName("community") val community: Community? = null,
        @SerializedName("tutorial") val tutorial: Tutorial? = null,
        @SerializedName("payment") val payment: Payment? = null,
        @SerializedName("auth") val auth: Auth? = null,
        @SerializedName("leases") val leases: Leases? = null,
        @SerializedName("feed") val feed: Feed? = null,
        @SerializedName("forms") val forms: Forms? = null,
        @SerializedName("urls") val urls: AppURLConfiguration? = null,
        @SerializedName("powered_by") val poweredBy: PoweredBy? = null,
        @SerializedName("coworking") val coworking: Coworking? = null
    )

    /**
     * Each tab_bar_vcs entry parses into a TabConfiguration, whose own defaults fill the keys an
     * entry omits. The lists are kept in file order.
     */
    data class General(
        @SerializedName("is_gradient") val isGradient: Boolean? = null,
        @SerializedName("tab_bar_vcs") val tabBarVcs: List<TabConfiguration>? = null,
        @SerializedName("default_tab_index") val defaultTabIndex: Int? = null,
        @SerializedName("profile_view_mode") val profileViewMode: Int? = null,
        @SerializedName("show_only_entities_in_more_screen") val showOnlyEntitiesInMoreScreen: Boolean? = null,
        @SerializedName("enabled_languages") val enabledLanguages: List<String>? = null,
        @SerializedName("restricted_countries") val restrictedCountries: List<String>? = null,
        @SerializedName("enforce_night_mode") val enforceNightMode: Boolean? = null
    )

    /**
     * The background stays raw text here; HomeFeatureCardBackground.fromString turns such text
     * into the enum, with unknown text giving DEFAULT. features_configuration maps a feature key
     * to that feature's icon colour.
     */
    data class Home(
        @SerializedName("home_feature_card_background") val homeFeatureCardBackground: String? = null,
        @SerializedName("features_configuration") val featuresConfiguration: HashMap<String, FeatureConfiguration>? = null,
        @SerializedName("has_coworking_categories") val hasCoworkingCategories: Boolean? = null
    )

    data class Community(
        @SerializedName("features_configuration") val featuresConfiguration: HashMap<String, FeatureConfiguration>? = null
    )

    data class Tutorial(
        @SerializedName("tutorial_screens") val tutorialScreens: List<IntroImage>? = null,
        @SerializedName("tutorial_screens_style") val tutorialScreensStyle: String? = null
    )

    data class Payment(
        @SerializedName("user_can_access_due_info") val userCanAccessDueInfo: Boolean? = null,
        @SerializedName("disable_auto_renew_paid_subscriptions") val disableAutoRenewPaidSubscriptions: Boolean? = null,
        @SerializedName("google_pay_config") val googlePayConfig: GooglePayConfiguration? = null
    )

    data class Auth(
        @SerializedName("enable_referrals") val enableReferrals: Boolean? = null,
        @SerializedName("login_type") val loginType: String? = null,
        @SerializedName("login_whatsapp_phone") val loginWhatsappPhone: String? = null,
        @SerializedName("tenant_id") val tenantId: String? = null,
        @SerializedName("client_id") val clientId: String? = null,
        @SerializedName("should_use_oauth") val shouldUseOAuth: Boolean? = null
    )

    data class Leases(
        @SerializedName("disable_signing_leases") val disableSigningLeases: Boolean? = null
    )

    data class Feed(
        @SerializedName("hide_feed_titles") val hideFeedTitles: Boolean? = null,
        @SerializedName("feed_style") val feedStyle: String? = null
    )

    data class Forms(
        @SerializedName("allow_reopening_submissions") val allowReopeningSubmissions: Boolean? = null
    )

    /**
     * Unlike the other sections, both flags default to true. A powered_by section that omits a key
     * keeps that flag on, while a file with no powered_by section at all leaves poweredBy null.
     */
    data class PoweredBy(
        @SerializedName("has_logo") val hasLogo: Boolean = true,
        @SerializedName("is_ray_logo") val isRayLogo: Boolean = true
    )

    data class Coworking(
        @SerializedName("has_multi_domain_location_in_coworking") val hasMultiDomainLocationInCoworking: Boolean? = null
    )

    companion object {
        // Opened by this relative name from the root of the app's assets folder.
        const val FILE_NAME = "app_config.json"

        /**
         * Reads the bundled config; a missing or unreadable file gives an empty config, so the
         * app starts with AppConfig's defaults.
         */
        fun parseFile(): JsonAppConfig {
            // Any exception, including one from reaching App.mContext, is caught and yields the
            // empty config.
            return try {
                // use closes the reader whether parsing succeeds or throws. Gson returns null for
                // a file with no content, which the elvis operator turns into defaults. Malformed
                // JSON or a value of the wrong type throws and ends in the catch, so such errors
                // in the file are silent.
                App.mContext.assets.open(FILE_NAME).bufferedReader(Charsets.UTF_8).use { reader ->
                    Gson().fromJson(reader, JsonAppConfig::class.java) ?: JsonAppConfig()
                }
            } catch (e: Exception) {
                JsonAppConfig()
            }
        }
    }
}
