package mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts

/**
 * The user's referral account: the code to share, the points earned so far (-1 when unknown) and
 * the gifts the points can be spent on.
 */
data class ReferralProfile(
    val referralCode: String?,
    val pointsBalance: Int,
    val gifts: List<Gift>?
)
