/*
 * One gift the user has redeemed, linking the referral account and benefit ids to the points paid
 * and the full gift details.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts

import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift

data class RedeemedGift(
    val id: Int,
    val userReferralAccountId: Int,
    val referralBenefitId: Int,
    val status: Int,
    val priceInPoints: Int,
    val createdAt: Int,
    val updatedAt: Int,
    val referralBenefit: Gift
)
