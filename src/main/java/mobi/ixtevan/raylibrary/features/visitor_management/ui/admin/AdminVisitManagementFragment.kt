/*
 * Reuses VisitManagementFragment as it stands, differing from it only by overriding isAdmin to
 * true.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin

import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment

/**
 * The visits of the whole domain as an admin sees them, with the same tabs as the user's visits
 * (opened as the "visit" tab or home tile).
 */
class AdminVisitManagementFragment : VisitManagementFragment() {
    override val isAdmin = true
}
