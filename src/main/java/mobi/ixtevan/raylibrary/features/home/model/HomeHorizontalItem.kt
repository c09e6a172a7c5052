/*
 * Home grid tile model wrapping either a Feature or a coworking category tile, so that a single
 * list can hold both kinds.
 */
package mobi.ixtevan.raylibrary.features.home.model

import mobi.ixtevan.raylibrary.`object`.Feature

/**
 * A tile of a home grid: a feature, or a coworking category (or the "more" tile).
 */
sealed class HomeHorizontalItem {
    data class FeatureItem(val feature: Feature) : HomeHorizontalItem()

    data class CoworkingCategoryItem(val coworkingCategoryWrapper: CoworkingCategoryWrapper) : HomeHorizontalItem()
}
