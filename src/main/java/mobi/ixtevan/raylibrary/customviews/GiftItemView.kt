/*
 * Renders one gift row, either an offered gift with its point price or a redeemed gift with its
 * redemption status. setContent chooses the branch by runtime type, and both branches fill title,
 * description and image through showGiftBasicInfo. Null content or an object of any other type
 * hides the whole row, while each call with a gift or redeemed gift makes it visible again.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewGiftItemBinding
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts.RedeemedGift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

class GiftItemView : RelativeLayout {
    private lateinit var binding: ViewGiftItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * All three constructors ignore attrs and defStyleAttr and only inflate the layout into this
     * view.
     */
    private fun init() {
        binding = ViewGiftItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * The isRegistration flag is used only in the Gift branch, where it hides the redeem text.
     */
    fun setContent(gift: Any?, isRegistration: Boolean) {
        if (gift == null) {
            // Hidden here; later non-null content makes a recycled view visible again below.
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        when (gift) {
            is Gift -> {
                showGiftBasicInfo(gift)
                binding.redeemText.visibility = if (isRegistration) View.GONE else View.VISIBLE
                binding.pointsOrStatusChip.text = gift.priceInPoints.toString()
                // Only a price of exactly 1 uses the singular label; for example, 5 shows "5", a
                // space and the plural string, and 0 is also plural.
                if (gift.priceInPoints == 1) {
                    binding.pointsOrStatusChip.append(" " + context.getText(R.string.point))
                } else {
                    binding.pointsOrStatusChip.append(" " + context.getText(R.string.points))
                }
            }
            is RedeemedGift -> {
                binding.redeemText.setGone()
                // A redeemed gift shows the title, description and icon of its referralBenefit
                // Gift.
                showGiftBasicInfo(gift.referralBenefit)
                // 1: pending approval, 2: redeemed, 3: canceled
                when (gift.status) {
                    // Statuses outside 1 to 3 match no branch and leave pointsOrStatusChip showing
                    // whatever text an earlier setContent call set.
                    1 ->
                        binding.pointsOrStatusChip.text =
                            context.getString(R.string.pending_approval)
                    // The redemption date is derived from updatedAt, read as seconds, and placed
                    // on a second line under the label.
                    2 ->
                        binding.pointsOrStatusChip.text =
                            context.getString(R.string.redeemed_on) + "\n" + StringDateConverter.getDateFromSeconds(
                                gift.updatedAt
                            )
                    3 ->
                        binding.pointsOrStatusChip.text =
                            context.getString(R.string.canceled_on) + "\n" + StringDateConverter.getDateFromSeconds(
                                gift.updatedAt
                            )
                }
            }
            else -> {
                binding.root.visibility = View.GONE
            }
        }
    }

    private fun showGiftBasicInfo(gift: Gift) {
        binding.giftTitleText.text = gift.title
        binding.giftDescriptionText.text = gift.description
        // A null or empty icon falls back to the bundled drawable, which also replaces any image
        // left over from earlier content.
        if (!gift.icon.isNullOrEmpty()) {
            binding.giftImage.setGlideImageUrl(gift.icon)
        } else {
            binding.giftImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_redeem_gifts))
        }
    }
}
