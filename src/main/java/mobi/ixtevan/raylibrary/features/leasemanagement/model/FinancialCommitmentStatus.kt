/*
 * Maps the numeric statuses of landlord invoices and checks to named values.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

/**
 * Status of a landlord's financial commitment (invoice or check); value is what the landlord
 * invoice endpoints take as their status filter.
 */
enum class FinancialCommitmentStatus(val value: Int) {
    Overdue(1), Outstanding(2), Scheduled(3), Processing(4), Collected(5);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): FinancialCommitmentStatus {
            // Any value outside 1 to 5, such as 0, falls back to Overdue instead of failing.
            return values().firstOrNull { it.value == value } ?: Overdue
        }
    }
}
