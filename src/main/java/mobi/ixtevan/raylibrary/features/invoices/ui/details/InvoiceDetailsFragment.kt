/*
 * Shows one invoice as a two-page pager (details and transactions) with a bottom area that holds
 * approve and reject buttons, a payment panel, or nothing, depending on the loaded invoice.
 * onCreate reads the invoice and company IDs from the arguments. onViewCreated registers observers
 * on the activity-scoped view model and then asks it to load the invoice. Each emitted invoice
 * rebuilds the pager and the bottom area. A payment goes either through Google Pay, whose token
 * comes back in onActivityResult, or straight to the view model with the presenter. Exported files
 * arrive through invoiceUrl and open through AttachmentHandler. Payment selection, rejection and
 * success screens are pushed onto the activity's container.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.AttachmentHandler
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsBinding
import mobi.ixtevan.raylibrary.databinding.PaymentViewBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment
import mobi.ixtevan.raylibrary.features.coworking.utils.bindPaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.utils.setPaymentTypeIcon
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus
import mobi.ixtevan.raylibrary.features.invoices.ui.details.details.InvoiceDetailsPagerFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.InvoicePaymentsPagerFragment
import mobi.ixtevan.raylibrary.features.notifications.ui.getPermissions
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodContract
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodPresenter
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.DownloadingInterface
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale

/**
 * Acts as the DownloadingInterface for AttachmentHandler, so download progress toggles the view
 * model's loading flag.
 */
@AndroidEntryPoint
class InvoiceDetailsFragment : Hilt_InvoiceDetailsFragment<InvoiceDetailsViewModel>(),
    DownloadingInterface {

    private lateinit var _binding: FragmentInvoiceDetailsBinding

    private lateinit var _paymentBinding: PaymentViewBinding

    /**
     * Scoped to the host activity, so it outlives this fragment's view, and its LiveData may
     * already hold values from earlier use when the observers attach.
     */
    override val viewModel: InvoiceDetailsViewModel
        by activityViewModels()

    private lateinit var detailsPagerAdapter: CategoriesPagerAdapter
    private lateinit var viewPager: ViewPager2

    /**
     * Stays -1 only when there are no arguments. Bundle.getInt without a default returns 0 when
     * the key is missing.
     */
    internal var invoiceId: Int = -1
    /**
     * newInstance leaves the key out for -1, and getInt's default of -1 restores that value here.
     */
    private var companyId: Int = -1

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.invoice),
            RayToolbar.Type.MAIN, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments both IDs keep their -1 defaults.
        arguments?.let {
            invoiceId = it.getInt(ARG_INVOICE_ID)
            companyId = it.getInt(ARG_COMPANY_ID, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit, so every view access elsewhere requires onCreateView to have
        // run.
        _binding = FragmentInvoiceDetailsBinding.inflate(inflater, container, false)
        _binding.run {
            // Setting the lifecycle owner lets the layout's binding expressions observe the view
            // model's LiveData.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@InvoiceDetailsFragment.viewModel
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // paymentView is an included layout; its binding is cached for setupPayment and
        // toggleBottomView.
        _paymentBinding = _binding.paymentView
        _binding.toolbar.setRightButton(R.drawable.ic_export_into_pdf) {
            viewModel.exportInvoice(invoiceId)
        }
        // The company ID is handed over before the invoice load is requested.
        setupObservers()
        viewModel.setCompanyId(companyId)
        viewModel.getInvoice(invoiceId)
    }

    private fun setupObservers() {
        // Null emissions are ignored. Every non-null emission, including the reloads after
        // approval or payment, rebuilds the pager and re-runs setupActionButtons.
        viewModel.invoice.observe(viewLifecycleOwner) {
            it?.let {
                // When hideTransactionsTab returns true, the tabs are hidden and swiping is turned
                // off.
                setUpViewPager(viewModel.hideTransactionsTab())
                setupActionButtons(it)
                // Forces the data-bound layout to re-evaluate all its expressions against the new
                // invoice.
                _binding.invalidateAll()
            }
        }

        // Download and open invoice.
        viewModel.invoiceUrl.observe(viewLifecycleOwner) { fileUrl ->
            fileUrl?.let { url ->

                // Below Android 13, permissions must be granted before downloading
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // If the permissions are missing, they are requested with code 91 and this URL
                    // is dropped without being opened.
                    if (!RayPermissionsUtility.checkIfPermissionsGranted(requireContext(),
                            *getPermissions())
                    ) {
                        (requireActivity() as? RayBaseActivity)?.requestPermissions(91,
                            *getPermissions())
                        return@observe
                    }
                }

                val fileUrlFix = try {
                    val fileUrlEncoded =
                        URLEncoder.encode(url.substringBefore('?').substringBefore('#'), "UTF-8")
                    fileUrlEncoded.replace("+", "%20")
                } catch (e: Exception) {
                    // If encoding throws, the raw URL is used, query string included.
                    url
                }
                var fileType = MimeTypeMap.getFileExtensionFromUrl(fileUrlFix)
                // The root locale stops locale-specific case rules, such as the Turkish dotted i,
                // from changing the extension.
                fileType = fileType.lowercase(Locale.ROOT)

                var attachmentHandler = AttachmentHandler(this@InvoiceDetailsFragment)
                // A one-off row item built from the invoice: its id is invoiceId, the name and
                // rejection reason are empty, its status is -1 and setFileType does nothing.
                attachmentHandler.openAttachment(requireContext(),
                    object : AttachmentRowItem {
                        override val id: Int get() = invoiceId
                        override val fileName: String get() = ""
                        override val fileType: String get() = fileType
                        override val url: String get() = url
                        override fun setFileType(type: String) {}
                        override val rejectionReason: String get() = ""
                        override val status: Int get() = -1
                    })
            }
        }

    }

    /**
     * The branches are checked in order, so a rejected invoice shows no actions even if it also
     * needs approval. Payment is offered only for a payable invoice that is neither paid nor
     * cancelled.
     */
    private fun setupActionButtons(invoiceNew: InvoiceNew) {
        // if the user can take actions.
        if (viewModel.allowActions()) {
            when {
                invoiceNew.isRejectedFlag() -> {
                    toggleBottomView() // hide the invoice action views.
                }

                invoiceNew.needsApproval() -> {
                    setupApproveReject()
                }

                invoiceNew.invoiceStatus != InvoiceStatus.PAID &&
                        invoiceNew.invoiceStatus != InvoiceStatus.CANCELLED &&
                        invoiceNew.isPayable -> {
                    setupPayment()
                }

                else -> {
                    toggleBottomView()
                }
            }
        } else {
            toggleBottomView()
        }
    }

    /**
     * A successful approval reloads the invoice, and the invoice observer then picks the bottom
     * view again.
     */
    private fun setupApproveReject() {
        toggleBottomView(showApproval = true)

        viewModel.approveStatus.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                viewModel.getInvoice(invoiceId)
            }
        }

        // Approving calls the view model directly. Rejecting opens a separate screen instead.
        _binding.approveBtn.setOnClickListener {
            viewModel.updateApproval(true)
        }
        _binding.rejectBtn.setOnClickListener {
            navigateToRejectFragment()
        }
    }

    /**
     * Each change of the selected payment model re-binds the icon, the text, the button label and
     * a click listener that captures that model.
     */
    private fun setupPayment() {
        toggleBottomView(showPayment = true)
        viewModel.selectedPaymentModel.observe(viewLifecycleOwner) { paymentModel ->
            // Set payment method icon
            _paymentBinding.paymentImage.let {
                setPaymentTypeIcon(it, paymentModel)
                // The icon is shown only for card payments. For any other method, or none, it is
                // hidden.
                it.visibility =
                    if (paymentModel?.paymentMethod == PaymentMethod.CARD) View.VISIBLE else View.GONE
            }

            // Set payment method text
            bindPaymentMethod(_paymentBinding.paymentMethodText, paymentModel, "---")

            // Set amount to pay button text
            _paymentBinding.payBtn.text =
                requireContext().getString(R.string.pay) + "\n" + viewModel.remainingAmount()

            // With no model selected a toast asks for one. Google Pay starts the Google flow, and
            // any other method pays through the view model with the presenter.
            _paymentBinding.payBtn.run {
                setOnClickListener {
                    paymentModel?.let {
                        if (it.paymentMethod == PaymentMethod.GOOGLE_PAY) {
                            payWithGooglePay()
                        } else {
                            viewModel.payInvoice(requireContext(), presenter)
                        }
                    }
                        ?: run {
                            viewModel.showToast.value = getString(R.string.select_a_payment_method)
                        }
                }
            }
        }

        _paymentBinding.paymentLayout.setOnClickListener {
            navigateToPaymentFragment()
        }

        // Seeds the selection from the saved default. A result from the selection screen then
        // replaces it.
        viewModel.setPaymentMethod(S.prefs.getDefaultPaymentMethod())

        // listen for the selected payment method result
        setFragmentResultListener("payment_request_key") { _, bundle ->
            val model = bundle.getParcelable<PaymentModel>("payment_request_bundle")
            // The key strings must match the ones used by whichever fragment sets this result.
            viewModel.setPaymentMethod(model)
        }

        // A true status reloads the invoice and replaces the activity's container with the success
        // screen, keeping this step on the back stack.
        viewModel.payStatus.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.getInvoice(invoiceId)
                // Navigate to success screen
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.back_slide_in_left,
                        R.anim.back_slide_out_right
                    )
                    replace(R.id.container,
                        SuccessFragment.newInstance(getString(R.string.payment_successful)))
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * Without Google Pay parameters only a snackbar is shown and no request is made. Otherwise the
     * loader is shown until onActivityResult clears it.
     */
    private fun payWithGooglePay() {
        val googlePayParams = viewModel.getGooglePayParams()
        if (googlePayParams == null) {
            viewModel.showSnackBar.value = getString(R.string.error_again)
            return
        }
        val request = PaymentDataRequest.fromJson(googlePayParams.toString())
        viewModel.showLoading.value = true
        // The Google Pay sheet's outcome is delivered with LOAD_PAYMENT_DATA_REQUEST_CODE and
        // handled in onActivityResult below.
        AutoResolveHelper.resolveTask(
            PaymentsUtil.createPaymentsClient(requireActivity()).loadPaymentData(request),
            requireActivity(),
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The loader is cleared for every request code, before the code is checked.
        viewModel.showLoading.value = false
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE ->
                when (resultCode) {

                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                // token contains payment information in JSON format
                                val json = paymentData.toJson()
                                // Reads paymentMethodData.tokenizationData.token. org.json throws
                                // JSONException if any of these keys is missing.
                                val token = JSONObject(json).getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData")
                                    .getString("token")
                                viewModel.payInvoice(requireContext(), presenter, token)
                            }
                                ?: run {
                                    // Reached when the intent carries no PaymentData. A null
                                    // intent with RESULT_OK does nothing beyond clearing the
                                    // loader.
                                    viewModel.showSnackBarInt.setValue(R.string.error_again)
                                }
                        }

                    Activity.RESULT_CANCELED -> {
                        viewModel.showSnackBarInt.value = R.string.error_again
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        viewModel.showSnackBarInt.value = R.string.error_again
                    }
                }
        }
    }

    /**
     * Card is always offered, and Google Pay only when the active domain supports it.
     */
    private fun navigateToPaymentFragment() {
        val selectedPaymentMethods = mutableListOf<Int>()
        selectedPaymentMethods.add(PaymentMethod.CARD.value)
        if (DomainManager.getActiveDomain().hasGooglePay()) {
            selectedPaymentMethods.add(PaymentMethod.GOOGLE_PAY.value)
        }
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.back_slide_in_left,
                R.anim.back_slide_out_right
            )
            // The selection screen is added over this one rather than replacing it, and it
            // receives the current selection.
            add(R.id.container,
                SelectPaymentFragment.newInstance(
                    selectedPaymentMethods,
                    viewModel.selectedPaymentModel.value)
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * getActivity calls requireActivity only when the presenter asks, so building the presenter at
     * construction time is fine, but a call while detached throws. The other view callbacks do
     * nothing here.
     */
    val presenter = PaymentMethodPresenter(object : PaymentMethodContract.View {
        override fun getActivity(): Activity = requireActivity()

        override fun showLoader() {
        }

        override fun hideLoader() {
        }

        override fun showCSCDialog(card: CreditCard) {
        }

        override fun onCardsLoaded(cards: List<CreditCard>, shouldChangeCard: Boolean) {
        }
    })

    private fun navigateToRejectFragment() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.back_slide_in_left,
                R.anim.back_slide_out_right
            )
            // The rejection screen is added on top with no arguments.
            add(R.id.container, RejectInvoiceFragment())
            addToBackStack(null)
            commit()
        }
    }

    /**
     * With neither flag the whole invoiceActionView is hidden. The other two branches only switch
     * the inner views and leave invoiceActionView's visibility as it is.
     */
    private fun toggleBottomView(showPayment: Boolean = false, showApproval: Boolean = false) {
        if (showPayment) {
            _paymentBinding.root.setVisible()
            _binding.approvalView.setGone()
        } else if (showApproval) {
            _binding.approvalView.setVisible()
            _paymentBinding.root.setGone()
        } else {
            _binding.invoiceActionView.setGone()
        }
    }

    /**
     * Creates a new adapter and mediator on each call. With tabs hidden and swiping off, the user
     * cannot move away from the page shown.
     */
    fun setUpViewPager(hideTabs: Boolean = true) {
        detailsPagerAdapter = CategoriesPagerAdapter(this@InvoiceDetailsFragment)
        viewPager = _binding.detailsPager
        viewPager.adapter = detailsPagerAdapter
        val tabLayout = _binding.detailsTabLayout
        TabLayoutMediator(tabLayout,
            _binding.detailsPager,
            TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text =
                    getString(if (position == 0) R.string.details else R.string.transactions)
            }).attach()
        if (hideTabs) {
            _binding.detailsTabLayout.setGone()
            viewPager.isUserInputEnabled = false
        } else {
            _binding.detailsTabLayout.setVisible()
        }
    }

    /**
     * postValue lets AttachmentHandler report progress from any thread.
     */
    override fun downloading() {
        viewModel.showLoading.postValue(true)
    }

    override fun doneDownloading() {
        viewModel.showLoading.postValue(false)
    }

    /**
     * Always two pages: page 0 shows the details for invoiceId, and page 1 the payments, created
     * with no arguments.
     */
    inner class CategoriesPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) InvoiceDetailsPagerFragment.newInstance(invoiceId)
            else InvoicePaymentsPagerFragment()
        }
    }

    companion object {
        const val ARG_INVOICE_ID = "arg_invoice_id"
        const val ARG_COMPANY_ID = "arg_company_id"
        /**
         * Tags the Google Pay resolution so onActivityResult can tell its result apart.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        /**
         * @param invoiceId ID of the invoice that will be shown.
         * @param companyId company ID to pass along; -1 leaves it out of the arguments.
         * @return A new instance of fragment InvoiceDetailsFragment.
         */
        @JvmStatic
        fun newInstance(invoiceId: Int, companyId: Int = -1) =
            InvoiceDetailsFragment().apply {
                // The company key is written only when it is not -1, which matches the -1 default
                // used in onCreate.
                arguments = Bundle().apply {
                    putInt(ARG_INVOICE_ID, invoiceId)
                    if (companyId != -1) {
                        putInt(ARG_COMPANY_ID, companyId)
                    }
                }
            }
    }
}
