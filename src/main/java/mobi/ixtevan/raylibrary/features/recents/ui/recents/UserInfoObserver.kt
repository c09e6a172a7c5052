/*
 * Passes the fetched profile straight to the view. Errors get only the base SingleApiWrapper
 * handling, since onApiError is not overridden here.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

/**
 * Receives the profile of the user whose posts are shown and hands it to the view.
 */
class UserInfoObserver(
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<UserProfile>(view) {

    override fun onApiSuccess(response: UserProfile) {
        view.setUserInfo(response)
    }
}
