/*
 * Enumerates four unit modes: user, marketplace, lease and landlord.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding

enum class UNIT_MODE { USER, MARKETPLACE, LEASE, LANDLORD }
