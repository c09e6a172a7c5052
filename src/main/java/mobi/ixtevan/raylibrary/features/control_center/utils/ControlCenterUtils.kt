package mobi.ixtevan.raylibrary.features.control_center.utils

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.constant.FeaturesConstants

/**
 * The features the access (control center) tab gathers.
 */
private val controlCenterFeatures = listOf(
    FeaturesConstants.DOOR,
    FeaturesConstants.ACCESS,
    FeaturesConstants.SALTO_BLE,
    FeaturesConstants.SALTO_MANUAL_KEY,
    FeaturesConstants.WIFI,
    FeaturesConstants.VALET
)

/**
 * True when the active domain has at least one control center feature, so the access tab is
 * shown.
 */
fun hasAtLeastOneControlCenterFeatureEnabled(): Boolean =
    controlCenterFeatures.any { DomainManager.hasFeature(it) }
