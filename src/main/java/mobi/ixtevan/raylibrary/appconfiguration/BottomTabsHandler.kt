/*
 * Builds the bottom navigation tabs and answers lookups by position or by feature name. create
 * reads a role-specific JSON tab list from shared preferences. When that list is absent,
 * unparseable or empty, it falls back to AppConfig.bottomTabsConfig. initialize passes the list to
 * fillTabsFromList, which turns each entry into a BottomTabConfig with a display name, an icon and
 * a fragment. Two maps hold the shared state and are always written together by addTab:
 * featuresConfigurationMap maps feature name to config, and featuresIndexMap maps tab position to
 * feature name. initialize must run before any lookup, and it clears both maps so that calling it
 * again rebuilds the tabs from scratch.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import android.content.res.Configuration
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.model.BottomTabConfig
import mobi.ixtevan.raylibrary.appconfiguration.model.DefaultTabConfig
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.constant.StaticFeaturesConstants
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsFragment
import mobi.ixtevan.raylibrary.features.community.CommunityFragment
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesFragment
import mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterTabFragment
import mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessFragment
import mobi.ixtevan.raylibrary.features.control_center.utils.hasAtLeastOneControlCenterFeatureEnabled
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment
import mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryFragment
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminAllSubmissionsFragment
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragment
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment
import mobi.ixtevan.raylibrary.features.my_documents.my_documents_list.MyDocumentsFragment
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileFragment
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsFragment
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment
import mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesFragment
import mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetFragment
import mobi.ixtevan.raylibrary.features.security.visits.ui.SecurityVisitsFragment
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.AvailableSubscriptionsFragment
import mobi.ixtevan.raylibrary.features.tickets.TicketsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitManagementFragment
import mobi.ixtevan.raylibrary.fragment.DealsCategoriesFragment
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ResourceUtils
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

class BottomTabsHandler {
    /**
     * Keyed by feature name; getTabsCount counts these entries, so registering the same name twice
     * replaces its config instead of adding a tab.
     */
    val featuresConfigurationMap: HashMap<String, BottomTabConfig> = hashMapOf()
    /**
     * Maps tab position to feature name and is the entry point for every position-based lookup.
     * fillTabsFromList uses its size as the next free position, so positions stay consecutive from
     * 0. A second feature added at an existing position replaces the first name here, while both
     * names stay in featuresConfigurationMap.
     */
    private val featuresIndexMap = HashMap<Int, String>()

    companion object {
        fun create(): BottomTabsHandler {
            // Check if there is a custom configuration stored for the current role
            var roleBasedConfig: List<TabConfiguration>? = null
            // A null role, a null prefs key or no stored string all leave roleBasedConfig null,
            // which selects the default configuration below.
            val roleWrapper = currentRole()
            if (roleWrapper != null) {
                val sharedPrefsKey = roleWrapper.getSharedPrefsKey()
                if (sharedPrefsKey != null) {
                    val roleConfig = SharedPreferencesHelper.getString(sharedPrefsKey, null)
                    if (roleConfig != null) {
                        try {
                            val gson = Gson()
                            val type = object : TypeToken<List<TabConfiguration>>() {}.type
                            // Gson builds a List<TabConfiguration> from the stored JSON. A
                            // JsonSyntaxException is swallowed, which leaves roleBasedConfig null.
                            roleBasedConfig = gson.fromJson(roleConfig, type)
                        } catch (e: JsonSyntaxException) {
                            // If parsing fails, fall back to the default configuration
                        }
                    }
                }
            }

            return BottomTabsHandler().apply {
                // An empty stored list is treated the same as a missing one, so a role never ends
                // up with only the forced tabs because of an empty custom list.
                if (!roleBasedConfig.isNullOrEmpty()) {
                    initialize(roleBasedConfig)
                } else {
                    initialize()
                }
            }
        }

        // Helper function to get current user role
        fun currentRole(): UserRoleWrapper? {
            return getCurrentUserRoleWrapper()
        }
    }

    /**
     * Passing null uses AppConfig.bottomTabsConfig. Both maps are cleared first so no tab from an
     * earlier build survives.
     */
    fun initialize(tabConfigurations: List<TabConfiguration>? = null) {
        featuresConfigurationMap.clear()
        featuresIndexMap.clear()

        if (tabConfigurations != null) {
            fillTabsFromList(tabConfigurations)
        } else {
            fillTabsFromList(AppConfig.bottomTabsConfig)
        }
    }

    private fun addTab(featureName: String, tabConfig: BottomTabConfig) {
        featuresConfigurationMap[featureName] = tabConfig
        // The position comes from tabConfig.index, so the caller must set index before registering
        // the tab.
        featuresIndexMap[tabConfig.index] = featureName
    }


    /**
     * This overload stores the display name as a string resource id, which getTabNameAt localizes
     * at lookup time.
     */
    private fun addTab(featureName: String, indexInTab: Int, tabIcon: Int, tabDisplayNameId: Int, fragmentToOpen: Fragment) {
        featuresConfigurationMap[featureName] = BottomTabConfig(indexInTab, tabIcon, tabDisplayNameId, fragmentToOpen)
        featuresIndexMap[indexInTab] = featureName
    }

    /**
     * This overload stores a literal display name, used for domain-provided features whose names
     * come from the server-side feature object.
     */
    private fun addTab(featureName: String, indexInTab: Int, tabIcon: Int, tabDisplayName: String, fragmentToOpen: Fragment) {
        featuresConfigurationMap[featureName] = BottomTabConfig(indexInTab, tabIcon, tabDisplayName, fragmentToOpen)
        featuresIndexMap[indexInTab] = featureName
    }

     fun getTabsCount(): Int {
        return  featuresConfigurationMap.count()
    }

    /**
     * Resolves position to feature name to config. A resource id greater than -1 wins over the
     * literal name. An unknown position, or a config with neither value, returns an empty string.
     */
    fun getTabNameAt(position: Int): String {
        val featureName = featuresIndexMap[position]
        val tabConfig = featureName?.let { featuresConfigurationMap[it] }
        val displayNameId = tabConfig?.displayNameId

        // If a string resource ID is set, localize it via a locale-aware context
        if (displayNameId != null && displayNameId > -1) {
            // Copies the app configuration and overrides only its locale, so the label follows
            // LanguageHandler's current language even when the process locale differs.
            val config = Configuration(App.mContext.resources.configuration)
            config.setLocale(LanguageHandler.getCurrentLocale())
            val localizedContext = App.mContext.createConfigurationContext(config)
            return localizedContext.resources.getString(displayNameId)
        }

        // Otherwise, return the provided displayName (or empty string if null)
        return tabConfig?.displayName ?: ""
    }


    /**
     * Returns the fragment instance stored at build time, so repeated calls for the same position
     * give the same object. A negative or unknown position gives a new MyProfileFragment instead.
     */
    fun getTabFragmentAt(position: Int): Fragment {
        if(position > -1) {
            val featureName = featuresIndexMap[position]
            val tabConfig = featureName?.let { featuresConfigurationMap[it] }
            if (tabConfig != null) {
                return tabConfig.fragment
            }
        }
        return  MyProfileFragment()
    }

    fun hasFeature(feature: Feature?): Boolean {
        return hasFeature(feature?.name)
    }

    fun hasFeature(featureName: String?): Boolean {
        return featuresConfigurationMap.containsKey(featureName)
    }

    fun getFeatureIndex(feature: Feature?): Int {
        return feature?.let { getFeatureIndex(it.name) } ?: -1
    }

    fun getFeatureIndex(feature: String?): Int {
        // Returns the stored tab position, not the index from the input list. A null or empty
        // name, or an unregistered feature, gives -1.
        return if (feature.isNullOrEmpty() || featuresConfigurationMap[feature] == null) {
            -1
        } else {
            featuresConfigurationMap[feature]?.index ?: -1
        }
    }

    /**
     * "access" is the key that fillTabsFromList uses for the control center tab.
     */
    fun getControlCenterIndex(): Int {
        return getFeatureIndex("access")
    }

    fun getCommunityIndex(): Int {
        return getFeatureIndex("community")
    }

    fun getMyProfileIndex(): Int {
        return getFeatureIndex("my_profile")
    }

    fun getNotificationsTabIndex(): Int {
        return getFeatureIndex("notifications")
    }

    fun getCoworkingTabIndex(): Int {
        return getFeatureIndex("coworking")
    }

    fun getLockersTabIndex(): Int {
        return getFeatureIndex("lockers")
    }

    fun getHomeTabIndex(): Int {
        return getFeatureIndex("home")
    }

    private fun fillTabsFromList(featuresList: List<TabConfiguration>?) {

        // Check if current role is limited_tenant
        val roleWrapper = currentRole()
        // The role is read again here rather than passed in, so it reflects the current user at
        // build time.
        val isLimitedTenant = roleWrapper?.id == UserRole.LIMITED_TENANT.value

        // Enforce a strict profile-only setup for limited tenants
        if (isLimitedTenant) {
            // Limited tenants get exactly one tab at position 0, and the supplied list is ignored
            // entirely.
            val index = 0
            val iconRes = R.drawable.icon_my_profile
            val displayNameId = R.string.account
            val fragment = MyProfileFragment()
            addTab("my_profile", index, iconRes, displayNameId, fragment)
            return
        }

        // Default layout example: with a control center feature enabled, home is at 0, access at 1
        // and my_profile at 2. Without one, my_profile takes position 1.
        if(featuresList.isNullOrEmpty()) {
            addTab("home", 0, R.drawable.icon_home, R.string.home, HomeFragment())
            if(hasAtLeastOneControlCenterFeatureEnabled()) {
                addTab("access", 1, R.drawable.ic_touch_app, R.string.access, ControlCenterTabFragment())
            }
            addTab("my_profile", featuresIndexMap.size, R.drawable.icon_my_profile, R.string.account, MyProfileFragment())
        } else {
            for (feature in featuresList) {
                val indexInTab = feature.index
                val featureName = feature.featureName
                val displayName = feature.displayName
                val displayNameResName = feature.displayNameResName
                val isRequired = feature.isRequired
                val iconName = feature.iconName

                // Tenants skip non-required features that the active domain does not provide.
                // Static (navigation) features are never filtered out.
                if (!isRequired && currentRole()?.id == UserRole.TENANT.value &&
                    !StaticFeaturesConstants.STATIC_FEATURE_NAMES.contains(featureName) &&
                    !DomainManager.hasFeature(featureName)
                ) {
                    continue
                }

                // Skip the my_profile feature as we always add it separately at the end
                if (featureName == "my_profile") {
                    continue
                }

                // Get the default configuration for this feature
                val defaultConfig = getFeatureDefaultConfig(featureName)
                // Tabs start from BottomTabConfig's defaults, and only the fields set below are
                // overridden. The position uses featuresIndexMap.size, not feature.index, so
                // skipped entries take no slot. For example, the list [home, skipped, tickets]
                // gives home 0 and tickets 1.
                val tab = BottomTabConfig()

                // Set index as a sequential counter for the tabs we're actually going to create
                // This ensures indexes are consecutive starting from 0
                tab.index = featuresIndexMap.size

                // Set display name (priority: displayName > displayNameResName > default)
                when {
                    !displayName.isNullOrEmpty() -> tab.displayName = displayName
                    !displayNameResName.isNullOrEmpty() -> {
                        // The name is resolved to a resource id here but localized only later by
                        // getTabNameAt, which uses the id only if it is greater than -1.
                        val resId = ResourceUtils.getStringResIdByName(displayNameResName)
                        tab.displayNameId = resId
                    }
                    else -> tab.displayNameId = defaultConfig.displayNameId
                }

                // Set icon (priority: iconName > default)
                if (!iconName.isNullOrEmpty()) {
                    // A configured icon name is looked up by name among drawables; otherwise the
                    // per-feature default icon from getFeatureDefaultConfig is used.
                    tab.icon = ResourceUtils.getDrawableResIdByName(iconName)
                } else {
                    tab.icon = defaultConfig.iconId
                }

                // Some features need a specific instance or arguments rather than a reflective
                // no-argument construction. The handyman and cab_access branches register their
                // own tab and then continue, so the shared addTab at the end of the loop is
                // skipped for them.
                when (featureName) {
                    "about_us" -> {
                        tab.fragment = EntityFragment.newInstance("about_us")
                    }
                    "feed" -> {
                        tab.fragment = RecentsFragment.openFeedMode(true)
                    }
                    "handyman_service_forms" -> {
                        // The tab is keyed by the domain feature's own name and display name. If
                        // the active domain has no such feature, no tab is added and no position
                        // is used.
                        val domainFeature = DomainManager.getActiveDomain().features["handyman_service_forms"]
                        domainFeature?.let {
                            // This uses the sequential counter, so indexes stay consecutive with
                            // the other tabs.
                            addTab(it.name, featuresIndexMap.size, defaultConfig.iconId, it.displayName, SelectCategoryFragment.newInstance(it))
                        }
                        continue
                    }
                    "cab_access" -> {
                        val cabAccessFeature = DomainManager.getActiveDomain().features["cab_access"]
                        val formsFragment = SubmitFormFragment()
                        val bundle = Bundle()
                        // The fragment reads these arguments to show the single cab_access form in
                        // input mode. The bundle is built even when the feature is null, but the
                        // tab is added only if the feature exists.
                        bundle.putSerializable("arg_feature", cabAccessFeature)
                        bundle.putBoolean("arg_is_one_form", true)
                        bundle.putBoolean("arg_is_input", true)
                        formsFragment.arguments = bundle
                        cabAccessFeature?.let {
                            addTab(it.name, featuresIndexMap.size, defaultConfig.iconId, it.displayName, formsFragment)
                        }
                        continue
                    }
                    else -> {
                        // Instantiate a new instance of the fragment class
                        try {
                            // Creates the default fragment class through its no-argument
                            // constructor. If this throws, the stack trace is printed and the tab
                            // is still registered with whatever fragment BottomTabConfig() started
                            // with.
                            val fragmentClass = Class.forName(defaultConfig.fragmentClass.name)
                            val constructor = fragmentClass.getDeclaredConstructor()
                            tab.fragment = constructor.newInstance() as Fragment
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Register the tab
                addTab(featureName, tab)
            }

            // Add the access/control center tab if a control center feature is enabled
            if (hasAtLeastOneControlCenterFeatureEnabled()) {
                // Check if there's already an access tab
                val accessIndex: Int? = featuresIndexMap.entries.firstOrNull { it.value == "access" }?.key
                // Reuse the existing index, or append at the end if there are 3 or fewer tabs
                if(accessIndex != null || featuresIndexMap.size <= 3) {
                    // Reusing an existing access position replaces that tab's config with the
                    // control center fragment. Otherwise access is appended only when 3 or fewer
                    // tabs exist. With 3 loop tabs, access goes to 3 and my_profile to 4; with 4
                    // tabs and no access entry, no access tab is added.
                    addTab("access", accessIndex ?: featuresIndexMap.size, R.drawable.ic_touch_app, R.string.access, ControlCenterTabFragment())
                }
            }
            // Always add my_profile tab as the last tab
            addTab("my_profile", featuresIndexMap.size, R.drawable.icon_my_profile, R.string.account, MyProfileFragment())
        }
    }

    // Helper function to get default configuration for each feature
    private fun getFeatureDefaultConfig(featureName: String): DefaultTabConfig {
        // Supplies the fallback icon, label and fragment class for each known feature name.
        // Unknown names get a bare DefaultTabConfig(). The "feed" entry builds a RecentsFragment
        // instance only to read its class.
        return when(featureName) {
            "security.visitors" -> DefaultTabConfig(R.drawable.icon_visit_mgmt, R.string.visits, SecurityVisitsFragment::class.java)
            "electricity_source" -> DefaultTabConfig(R.drawable.icon_meter_reading, R.string.meter_reading, PowerStateFragment::class.java)
            "security.valet"-> DefaultTabConfig(R.drawable.icon_valet, R.string.valet, SecurityValetFragment::class.java)
            "activity" -> DefaultTabConfig(R.drawable.icon_feed_bottom_tab, R.string.activity, LandlordFragment::class.java)
            "landlord" -> DefaultTabConfig(R.drawable.icon_landlord_bottom_tab, R.string.landlord, LandlordFragment::class.java)
            "community" -> DefaultTabConfig(R.drawable.icon_community_bottom_tab, R.string.community, CommunityFragment::class.java)
            "agents" -> DefaultTabConfig(R.drawable.icon_schedule, R.string.my_schedule, SchedulesFragment::class.java)
            "companies" -> DefaultTabConfig(R.drawable.icon_my_company, R.string.companies, CompaniesFragment::class.java)
            "tickets" -> DefaultTabConfig(R.drawable.icon_forms_bottom_tab, R.string.tickets, TicketsFragment::class.java)
            "cab_access" -> DefaultTabConfig(R.drawable.icon_cab_services, R.string.forms, SubmitFormFragment::class.java)
            "all_requests" -> DefaultTabConfig(R.drawable.icon_forms_bottom_tab, R.string.requests, AllSubmissionsFragment::class.java)
            "printers" -> DefaultTabConfig(R.drawable.icon_printer, R.string.printers, PrintersFragment::class.java)
            "coworking" -> DefaultTabConfig(R.drawable.icon_coworking, R.string.bookings, CoworkingFragment::class.java)
            "my_units" -> DefaultTabConfig(R.drawable.icon_my_units_bottom_tab, R.string.my_units, MyUnitsFragment::class.java)
            "feed" -> DefaultTabConfig(R.drawable.icon_feed_bottom_tab, R.string.feed, RecentsFragment.openFeedMode(true)::class.java)
            "home" -> DefaultTabConfig(R.drawable.icon_home, R.string.home, HomeFragment::class.java)
            "deals" -> DefaultTabConfig(R.drawable.icon_sell_bottom_tab, R.string.deals, DealsCategoriesFragment::class.java)
            "visit" -> DefaultTabConfig(R.drawable.icon_visit_mgmt, R.string.visitors, AdminVisitManagementFragment::class.java)
            "handyman_service_forms" -> DefaultTabConfig(R.drawable.icon_report_issue, R.string.forms, SelectCategoryFragment::class.java)
            "lockers" -> DefaultTabConfig(R.drawable.icon_lockers, R.string.locker, LockerAccessFragment::class.java)
            "admin_all_requests" -> DefaultTabConfig(R.drawable.icon_forms_bottom_tab, R.string.requests, AdminAllSubmissionsFragment::class.java)
            "delivery" -> DefaultTabConfig(R.drawable.icon_procurement, R.string.delivery, DeliveryFragment::class.java)
            "lease_management" -> DefaultTabConfig(R.drawable.icon_leases, R.string.leases, LeaseFragment::class.java)
            "documents" -> DefaultTabConfig(R.drawable.icon_documents_bottom_tab, R.string.documents, MyDocumentsFragment::class.java)
            "admin_analytics" -> DefaultTabConfig(R.drawable.icon_analytics, R.string.analytics, AnalyticsFragment::class.java)
            "notifications" -> DefaultTabConfig(R.drawable.icon_notifications, R.string.notifications, NotificationsFragment::class.java)
            "about_us" -> DefaultTabConfig(R.drawable.icon_entities, R.string.about_us, EntityFragment::class.java)
            "id_card" -> DefaultTabConfig(R.drawable.icon_id_card, R.string.id_card, IDCardFragment::class.java)
            "visit_management" -> DefaultTabConfig(R.drawable.icon_visit_mgmt, R.string.visitors, VisitManagementFragment::class.java)
            "invoice" -> DefaultTabConfig(R.drawable.icon_invoices, R.string.invoices, InvoicesFragment::class.java)
            "subscriptions" -> DefaultTabConfig(R.drawable.icon_subscriptions_bottom_tab, R.string.subscriptions, AvailableSubscriptionsFragment::class.java)
            else -> DefaultTabConfig()
        }
    }
}
