/*
 * Opens the details screen in admin mode: isAdmin is fixed to true, so the status actions are
 * shown for every loaded submission.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment

/**
 * A submission as an admin sees it: the details, with the actions that change its status.
 */
class AdminFormDetailsFragment : FormDetailsFragment() {

    override val isAdmin: Boolean
        get() = true

    companion object {
        @JvmStatic
        fun newAdminInstance(
            responseId: Int,
            featureKey: String?,
            featureName: String?,
            featurePlural: String?
        ): AdminFormDetailsFragment {
            return AdminFormDetailsFragment().apply {
                // arguments() takes the name before the key, the reverse of this method's order;
                // the response is not marked as received.
                arguments = FormDetailsFragment.arguments(responseId, featureName, featureKey, featurePlural, false, true)
            }
        }
    }
}
