/*
 * Shows a paged list of landlord payments in one of two modes, fixed by the factory that creates
 * it: collected payments, or checks with a given status. The factory writes status and mode into
 * the fragment arguments. onCreate copies them into fields, and the presenter reads those fields
 * through getStatus and isChecksMode when it builds each request. The fragment registers with the
 * presenter on attach, starts loading once the recycler is wired, and forwards bottom-of-list
 * scrolls. It applies the presenter's replace, append and error callbacks to the recycler and
 * adapter until onDestroyView clears the requests and the binding.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordPaymentsBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsAdapter
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordPaymentsFragment : Hilt_LandlordPaymentsFragment(),
        LandlordPaymentsContract.View,
        PaymentDetailsAdapter.Callback {

    private var _binding: FragmentLandlordPaymentsBinding? = null
    private val adapter = PaymentDetailsAdapter(this)

    @Inject
    lateinit var presenter: LandlordPaymentsContract.Presenter

    private var isChecksMode: Boolean = false
    /**
     * Used when the fragment has no arguments; it equals the status that collected mode passes.
     */
    private var status: Int = 2

    private val binding
        get() = _binding!!

    companion object {

        private const val ARG_STATUS = "ARG_STATUS"
        private const val ARG_IS_CHECKS_MODE = "ARG_IS_CHECKS_MODE"

        /**
         * Private, so callers must pick one of the two named modes below.
         */
        private fun newInstance(status: Int, isChecksMode: Boolean): LandlordPaymentsFragment {
            val fragment = LandlordPaymentsFragment()
            val args = Bundle()
            args.putInt(ARG_STATUS, status)
            args.putBoolean(ARG_IS_CHECKS_MODE, isChecksMode)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openCollectedPaymentsMode(): LandlordPaymentsFragment {
            // Collected mode always uses status 2 with checks off.
            return newInstance(2, false)
        }

        @JvmStatic
        fun openChecksMode(checkStatus: Int): LandlordPaymentsFragment {
            // checkStatus is passed unchanged to the presenter's check-payments request through
            // getStatus.
            return newInstance(checkStatus, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, both fields keep their defaults: status 2, checks mode off.
        if (arguments != null) {
            status = requireArguments().getInt(ARG_STATUS)
            isChecksMode = requireArguments().getBoolean(ARG_IS_CHECKS_MODE)
        }
    }

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.payments),
        RayToolbar.Type.SUB,
        true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLandlordPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.apply {
            adapter = this@LandlordPaymentsFragment.adapter
            setHasFixedSize(true)
            addCustomItemDecoration()
        }
        // onCreate has already filled status and isChecksMode, so the presenter's first request
        // sees the argument values.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewStopped()
        _binding = null
    }

    /**
     * The presenter calls this on every page request rather than caching the value.
     */
    override fun getStatus(): Int {
        return status
    }

    override fun isChecksMode(): Boolean {
        return isChecksMode
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.apply { setError(getString(errorMessage)) }
    }

    override fun setPayments(payments: List<Any>, hasMore: Boolean) {
        // An empty replacement shows the "no items" message instead of clearing the adapter.
        if (payments.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_items_found))
            return
        }
        binding.recycler.setLoadingComplete(false)
        adapter.setList(payments, hasMore)
    }

    override fun addPayments(payments: List<Any>, hasMore: Boolean) {
        // Appends even an empty page, which lets the adapter take the final hasMore value.
        adapter.addToList(payments, hasMore)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

}
