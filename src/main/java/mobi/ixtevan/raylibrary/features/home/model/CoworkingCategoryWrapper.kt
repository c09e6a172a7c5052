/*
 * Home-screen coworking tile model: either a real category or a "more" tile. The "more" tile
 * carries the category id that the coworking screen opens on.
 */
package mobi.ixtevan.raylibrary.features.home.model

import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory

/**
 * A coworking tile of the home screen: one category, or "more" which opens the coworking screen
 * on defaultCategoryId.
 */
sealed class CoworkingCategoryWrapper {
    data class NormalCoworkingCategory(val coworkingCategory: CoworkingCategory) : CoworkingCategoryWrapper()

    /**
     * defaultCategoryId is taken from the first category shown, as built in HomeViewModel.
     */
    data class MoreCoworkingCategory(val defaultCategoryId: Int) : CoworkingCategoryWrapper()
}
