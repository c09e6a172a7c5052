/*
 * Serves as the base listener for HTTP requests, adding a shared loading overlay, a
 * connection-error message and an incomplete-registration check to MockFooPetitionListener. A
 * silent flag set through setSilent suppresses the overlay and the connection-error message.
 * Finished requests pass through onRequestDone, which may divert a failed response to the
 * registration dialog before the inherited handling runs. Subclasses supply only onSuccessful.
 */
package mobi.ixtevan.raylibrary.base

import android.app.Activity
import mobi.ixtevan.http.Inquiry
import mobi.ixtevan.http.TalabParser
import mobi.ixtevan.mockframework.MockBaseHandler
import mobi.ixtevan.mockframework.MockFoo
import mobi.ixtevan.mockframework.MockFooPetitionListener
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity
import mobi.ixtevan.raylibrary.utils.RayLoader
import mobi.ixtevan.raylibrary.utils.S

abstract class PetitionListener : MockFooPetitionListener {

    /**
     * A local copy of the silent setting, so the overrides below can check it.
     */
    private var silent: Boolean = false

    /**
     * The failure dialog is enabled by default.
     */
    constructor(activity: Activity) : super(activity, true)

    constructor(activity: Activity, showDialogOnFail: Boolean) : super(
        activity,
        showDialogOnFail
    )

    override fun setSilent(silent: Boolean): MockFooPetitionListener {
        this.silent = silent
        return super.setSilent(silent)
    }

    /**
     * Looks up the RayLoader stored under R.id.ray_loader and shows its overlay over the activity.
     */
    override fun showLoader() {
        if (!silent) {
            val loader = MockFoo.get(R.id.ray_loader) as RayLoader
            loader.showOverlay(activity)
        }
    }

    override fun hideLoader() {
        if (!silent) {
            val loader = MockFoo.get(R.id.ray_loader) as RayLoader
            loader.hideOverlay(activity)
        }
    }

    /**
     * Shows the standard connection error unless the request is silent.
     */
    override fun onConnectionNotAvailable(inquiry: Inquiry<String>) {
        if (!silent)
            S.showConnectionError(activity)
    }

    override fun onFailed() {
    }

    override fun onRequestError(inquiry: Inquiry<String>) {
        super.onRequestError(inquiry)
    }

    /**
     * The registration check runs only when the response changed; otherwise control goes straight
     * to the inherited handling.
     */
    override fun onRequestDone(
        inquiry: Inquiry<String>,
        result: TalabParser<String>,
        responseChanged: Boolean
    ) {
        if (responseChanged) {
            (result as MockBaseHandler).also {
                if (!it.isSuccess) {
                    val response = it.getResponse()
                    // Unfinished sign-up: prompt the user to complete registration instead of the default handling
                    if (response.contains("Incomplete Registration")) {
                        // The loader is hidden here because returning early skips the inherited
                        // handling.
                        hideLoader()
                        PhoneLoginActivity.showIncompleteRegistrationDialog(activity, false)
                        return
                    }
                }
            }
        }
        super.onRequestDone(inquiry, result, responseChanged)

    }

    /**
     * Reports every exception as handled without looking at it.
     */
    override fun handleException(exception: String, baseHandler: MockBaseHandler): Boolean {
        return true
    }

    /**
     * Subclasses must implement this to receive the parsed result and whether it came from cache.
     */
    abstract override fun onSuccessful(result: Any?, cached: Boolean)
}
