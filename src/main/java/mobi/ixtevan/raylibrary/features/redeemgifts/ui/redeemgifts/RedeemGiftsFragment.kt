/*
 * Shows the user's referral code and points balance, lists redeemable gifts, and redeems one
 * through an injected presenter that calls back into the View methods below. The presenter is
 * attached in onAttach, started in onViewCreated and stopped in onDestroyView, so callbacks are
 * expected only while the view binding exists. The last balance received is cached in
 * referralPoints, and each gift click is checked against it. A confirmed gift is passed to the
 * presenter and the content is hidden behind a loader until the success or error callback shows it
 * again.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.GiftItemView
import mobi.ixtevan.raylibrary.databinding.FragmentRedeemGiftsBinding
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RedeemGiftsFragment:Hilt_RedeemGiftsFragment(),RedeemGiftsContract.View {


    private var _binding:FragmentRedeemGiftsBinding?=null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get()=_binding!!

    /**
     * Supplied by Hilt and attached to this fragment in onAttach, which runs before any view
     * callback here.
     */
    @Inject
    lateinit var presenter: RedeemGiftsContract.Presenter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding= FragmentRedeemGiftsBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Starts at 0 until setPointsBalance runs, and holds -1 when the balance is unknown, so with
     * -1 any gift priced at 0 or more is refused.
     */
    private var referralPoints=0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The history button opens the list of already redeemed gifts.
        toolbar.setRightButton(R.drawable.icon_history) {
            addFragment(RedeemedGiftsFragment())
        }
        binding.copyIcon.setOnClickListener {
            val clipBoard=(requireContext().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
            // REFERRAL_CODE is only the clip's label; the copied text is whatever the referral
            // code view currently shows.
            val cd=ClipData.newPlainText(REFERRAL_CODE,binding.referralCode.text)
            clipBoard.setPrimaryClip(cd)
            Toast.makeText(context, R.string.code_copied,Toast.LENGTH_LONG).show()

        }
        binding.shareIcon.setOnClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.referral__share_string,
                        DomainManager.getActiveDomain().name,
                        binding.referralCode.text,
                        presenter.getplayStoreUrl(),
                        presenter.getAppStoreUrl()
                    )
                )
                type = "text/plain"
            }

            // A null title leaves the chooser's heading to the system default.
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }
        // Runs last so every listener is in place before the presenter starts delivering data.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep destroyed views alive.
        _binding=null
        presenter.onViewStopped()
    }

    override fun setReferralCode(referralCode: String?) {
        binding.referralCode.text=referralCode
    }

    override fun setPointsBalance(pointsBalance: Int) {

        // -1 marks a missing balance, which is shown as a single dash.
        val wrData=if(pointsBalance!=-1){
            SpannableString(pointsBalance.toString())
        } else{
            SpannableString("-")
        }

        // Longer balances are drawn at a smaller relative size
        if(wrData.length>3){
            // For example, 1500 has 4 characters and gets 3x, 250 gets 4x, and 42 or "-" gets
            // 4.5x.
            wrData.setSpan(RelativeSizeSpan(3f),0,wrData.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if(wrData.length>2){
            wrData.setSpan(RelativeSizeSpan(4f),0,wrData.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            wrData.setSpan(RelativeSizeSpan(4.5f),0,wrData.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Uses the theme's colorPrimary, falling back to the app colour when the theme does not
        // define it.
        wrData.setSpan(
            ForegroundColorSpan(
                MaterialColors.getColor(
                    requireContext(),
                    R.attr.colorPrimary, ContextCompat.getColor(requireContext(), R.color.color_app)
                )
            ),
            0,
            wrData.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        wrData.setSpan(StyleSpan(Typeface.BOLD), 0, wrData.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.redeemablePoints.text=wrData
        // Only exactly 1 takes the singular label; 0 and the dash for -1 both take the plural.
        if(pointsBalance==1) binding.redeemablePoints.append("\n${getString(R.string.point)}")
        else binding.redeemablePoints.append("\n${getString(R.string.points)}")
        // The raw value is stored, including -1, so later click checks compare against it
        // directly.
        referralPoints=pointsBalance

    }

    override fun displayGifts(gifts: List<Gift>) {

        // Clearing first keeps repeated calls from stacking duplicate gift views.
        binding.giftsList.removeAllViews()
        binding.giftsLoader.visibility=View.GONE

        if(gifts.isNotEmpty()){
            binding.giftsList.visibility=View.VISIBLE
            binding.emptyGiftsState.visibility=View.GONE
            // One GiftItemView is added per gift, in list order.
            gifts.forEach { gift ->
                val giftView= GiftItemView(requireContext())
                giftView.setContent(gift, false)
                giftView.setOnClickListener {

                    // The check uses only the cached balance, so no dialog or presenter call
                    // happens when the balance is too low.
                    if(referralPoints<gift.priceInPoints){
                        DialogUtils.showMessage(context,getString(R.string.referrals__not_enough_points))
                        return@setOnClickListener
                    }
                    DialogUtils.showConfirmationWithNegativeBtnDialog(
                        context,
                        gift.title,
                        getString(R.string.referrals__confirm_redeem),
                        getString(R.string.redeem),
                        {
                            presenter.redeemGift(gift)
                            // Hides the content until the presenter reports success or an error,
                            // which restore it in showSuccessfullyRedeemedGift or showErrorRedeemingGift.
                            setContentLoading()
                        },
                        getString(R.string.cancel),
                        null
                    )
                }
                binding.giftsList.addView(giftView)
            }
        } else{
            binding.giftsList.visibility=View.GONE
            binding.emptyGiftsState.visibility=View.VISIBLE
        }

    }

    override fun setContentLoading() {
        binding.loader.visibility=View.VISIBLE
        binding.container.visibility=View.GONE
    }

    override fun showSuccessfullyRedeemedGift() {
        // Opens the redeemed-gifts screen and asks the presenter to refresh the referral profile
        // before the content is shown again.
        addFragment(RedeemedGiftsFragment())
        presenter.updateReferralProfile()
        binding.loader.visibility=View.GONE
        binding.container.visibility=View.VISIBLE
        Toast.makeText(context,R.string.successfully_redeemed_gift,Toast.LENGTH_LONG).show()
    }

    /**
     * Restores the content hidden by setContentLoading, then reports the failure in a dialog.
     */
    override fun showErrorRedeemingGift() {
        binding.loader.visibility=View.GONE
        binding.container.visibility=View.VISIBLE
        DialogUtils.showMessage(context,getString(R.string.error_redeeming_gift))
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.redeem_gifts),RayToolbar.Type.SUB,true)
    }

    companion object{
        /**
         * Clipboard label used when copying the referral code.
         */
        private const val REFERRAL_CODE="REFERRAL_CODE"
    }

}
