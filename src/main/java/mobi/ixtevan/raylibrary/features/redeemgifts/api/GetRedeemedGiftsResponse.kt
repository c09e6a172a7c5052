/*
 * One page of redeemed gifts from the server, with the total count and paging fields for loading
 * more.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.api

import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts.RedeemedGift

data class GetRedeemedGiftsResponse(
    val items: List<RedeemedGift>,
    val total:Int,
    val currentPage:Int,
    val lastPage:Int,
    val hasMore:Boolean
)
