/*
 * One FrameLayout inflates the card layout once. It is then filled by either setupView, for a
 * space, or setupMyBookingView, for a booking. Each method sets the visibility of every part the
 * other one shows and either fills or empties both Compose areas, so the same view can switch
 * kinds in any order without leftovers. Status, date, payment and price text come from helper
 * functions; this class only decides what appears.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.Glide
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewCoworkingBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.utils.bindBookingPastDayTime
import mobi.ixtevan.raylibrary.features.coworking.utils.bindBookmarkStatusImage
import mobi.ixtevan.raylibrary.features.coworking.utils.bindPaymentInfo
import mobi.ixtevan.raylibrary.features.coworking.utils.bindSpaceStatus
import mobi.ixtevan.raylibrary.features.coworking.utils.bindStatus
import mobi.ixtevan.raylibrary.features.coworking.utils.getPricesWithUnit
import mobi.ixtevan.raylibrary.features.coworking.utils.toUiText

/**
 * Card of one space (picture, name, location, capacity, booking types, price, bookmark) or of one
 * of the user's bookings (space, status, dates, spot, amount paid).
 */
class CoworkingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bookmark taps on a space card.
     */
    interface Callback {
        fun onBookmarkClicked(coworking: Coworking)
    }

    /**
     * Attaching to this view at once makes the binding usable from construction onward.
     */
    val binding: ViewCoworkingBinding = ViewCoworkingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Default full-width size. CoworkingAdapter replaces it with its own RecyclerView params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun loadImage(url: String?) {
        // Uses the application context, so the request is not tied to an activity's lifecycle. A
        // null or failing URL shows the placeholder image.
        Glide.with(context.applicationContext).load(url).placeholder(R.drawable.place_holder)
            .error(R.drawable.place_holder).into(binding.coworkingImage)
    }

    fun setupView(coworking: Coworking, callback: Callback?) {
        with(binding) {
            loadImage(coworking.imageUrl)
            title.text = coworking.name
            // A null description becomes empty text, and a blank one hides the line.
            location.text = coworking.locationDescription ?: ""
            location.visibility = if (coworking.locationDescription.isNullOrBlank()) View.GONE else View.VISIBLE
            capacity.text = coworking.capacity.toString()
            capacity.visibility = View.VISIBLE
            capacityIcon.visibility = View.VISIBLE
            // Hides the booking-only parts that setupMyBookingView may have shown on this same
            // view.
            subresourceTitle.visibility = View.GONE
            dateTimeText.visibility = View.GONE
            myBookingStatus.visibility = View.GONE
            bookedPrice.visibility = View.GONE
            bindSpaceStatus(spaceStatus, coworking)
            bindBookmarkStatusImage(bookmarkImage, coworking)
            bookmarkImage.visibility = View.VISIBLE
            // With a null callback the icon stays visible, but tapping it does nothing.
            bookmarkImage.setOnClickListener { callback?.onBookmarkClicked(coworking) }

            val pricingScheme = coworking.pricingScheme
            pricingSchemeTag.text = pricingScheme?.tag ?: ""
            pricingSchemeTag.visibility = if (pricingScheme?.tag.isNullOrBlank()) View.GONE else View.VISIBLE
            // The credits icon shows only when a scheme exists and is payable with credits. A
            // missing scheme hides both the tag and the icon.
            pricingSchemeImage.visibility = if (pricingScheme?.isPayableWithCredits() == true) View.VISIBLE else View.GONE

            // The types come from each configuration's policy; only when none has one is the
            // space's own policy used. Duplicates are dropped before conversion, so two
            // configurations with the same type plus one with no policy give a single pill.
            val bookingTypes = coworking.configurations.mapNotNull { it.bookingPolicy?.getBookingType() }
                .ifEmpty { listOfNotNull(coworking.bookingPolicy?.getBookingType()) }
                .distinct()
                .map { it.toUiText().asString(context) }
            // The content is set again on every bind, replacing the pills of the space shown
            // before.
            bookingTypesPills.setContent {
                Row(modifier = Modifier.padding(vertical = 4.dp)) {
                    bookingTypes.forEach { type ->
                        BasicText(
                            text = type,
                            style = TextStyle(fontSize = 12.sp, color = Color(0xFF21005D)),
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .background(Color(0xFFEADDFF), RoundedCornerShape(12.dp))
                                .padding(horizontal = 10.dp, vertical = 4.dp)
                        )
                    }
                }
            }
            priceLayout.setContent {
                // Without a pricing scheme the price area stays empty.
                if (pricingScheme != null) {
                    val prices = getPricesWithUnit(context, pricingScheme)
                    Column {
                        // A free scheme shows the free label in place of price and unit. Otherwise
                        // the price and unit are joined by a single space.
                        val text = if (pricingScheme.isFree()) context.getString(R.string.free) else "${prices.price} ${prices.perUnit}"
                        BasicText(text = text, style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1C1B1F)))
                    }
                }
            }
        }
    }

    fun setupMyBookingView(myBooking: MyBooking, callback: Callback?) {
        with(binding) {
            val resource = myBooking.resource
            loadImage(resource.imageUrl)
            // A blank booking title falls back to the space name. With a title, the space name
            // moves to the second line.
            title.text = if (myBooking.title.isNullOrBlank()) resource.name else myBooking.title
            location.text = resource.name
            location.visibility = if (myBooking.title.isNullOrBlank()) View.GONE else View.VISIBLE
            capacity.visibility = View.GONE
            capacityIcon.visibility = View.GONE
            bookmarkImage.visibility = View.GONE
            pricingSchemeTag.visibility = View.GONE
            pricingSchemeImage.visibility = View.GONE
            spaceStatus.visibility = View.GONE
            bindStatus(myBookingStatus, myBooking.bookingStatus)
            myBookingStatus.visibility = View.VISIBLE
            bindBookingPastDayTime(dateTimeText, myBooking)
            dateTimeText.visibility = View.VISIBLE
            // The spot line is hidden when the booking has no sub-resource.
            subresourceTitle.text = myBooking.subResource?.name ?: ""
            subresourceTitle.visibility = if (myBooking.subResource == null) View.GONE else View.VISIBLE
            bindPaymentInfo(bookedPrice, myBooking.payments)
            bookedPrice.visibility = View.VISIBLE
            // Empty content clears pills and prices left over from an earlier setupView.
            bookingTypesPills.setContent { }
            priceLayout.setContent { }
        }
    }
}
