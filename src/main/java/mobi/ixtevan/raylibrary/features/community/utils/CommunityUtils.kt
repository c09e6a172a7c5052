/*
 * Decides which features belong to the community tab and resolves them against the active domain:
 * getCommunityFeatureNames supplies the names, isFeatureInCommunityTab checks one name against
 * them, and getCommunityFeatures turns them into Feature objects. The JvmName makes Java callers
 * use CommunityUtilsKt.
 */
@file:JvmName("CommunityUtilsKt")

package mobi.ixtevan.raylibrary.features.community.utils

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.`object`.Feature

/**
 * Features grouped under the community tab when the app configuration does not list them.
 */
val DEFAULT_COMMUNITY_FEATURES = listOf(
    "events", "news", "directory", "about_us", "group_profiles", "mentor_profiles", "classes",
    "polls_surveys", "deals", "feedback", "frequent_contacts", "external_links"
)

/**
 * The features the community tab shows: the ones configured for it (community feature colours),
 * else the default list.
 */
fun getCommunityFeatureNames(): List<String> {
    val configured = AppConfig.communityFeaturesColorConfigurationMap?.keys
    // A null map and an empty map both fall back to the defaults; otherwise the names follow the
    // map's key order, e.g. keys "news", "deals" give exactly those two.
    return if (configured.isNullOrEmpty()) DEFAULT_COMMUNITY_FEATURES else configured.toList()
}

/**
 * Whether the feature is shown in the community tab instead of on the home screen; always false
 * when there is no community tab.
 */
fun isFeatureInCommunityTab(featureName: String?): Boolean {
    if (featureName.isNullOrEmpty() || !MainActivity.bottomTabsHandler.hasFeature("community")) {
        return false
    }
    return getCommunityFeatureNames().contains(featureName)
}

/** The active domain's features that belong to the community tab, in the configured order. */
fun getCommunityFeatures(): List<Feature> {
    val domain = DomainManager.getActiveDomain() ?: return emptyList()
    // Names the domain has no feature for are dropped, so the result can be shorter than the name
    // list.
    return getCommunityFeatureNames().mapNotNull { domain.getFeatureByName(it) }
}
