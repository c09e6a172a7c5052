/*
 * Response of getRecents; items starts empty until it is filled.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.features.recents.model.Recent

/**
 * The latest recents of the user, newest first.
 */
class GetRecentsResponse {
    var items: List<Recent> = emptyList()
}
