/*
 * Closed set of navigation requests: follow directions, pop back to a destination id, or step
 * back.
 */
package mobi.ixtevan.raylibrary.base_mvvm.navigation

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(val directions: NavDirections) : NavigationCommand()
    data class BackTo(val destinationId: Int) : NavigationCommand()
    object Back : NavigationCommand()
}
