/*
 * Shows the payment methods the caller allows, lets the user pick one, and hands the choice back
 * to the parent fragment as a fragment result under "payment_request_key" before going back.
 * Arguments are read in onCreate, and the list and observers are built in onCreateView. The Google
 * Pay readiness check starts only in onViewCreated, and its callback is what passes the allowed
 * method ids to the view model, so the list stays empty until that check finishes. A card entry
 * without card details first opens a card-picking activity, and the picked card is stored as the
 * default in S.prefs together with the chosen method.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import mobi.ixtevan.raylibrary.activity.CreditCardActivity
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.activity.NewCardActivity
import mobi.ixtevan.raylibrary.databinding.FragmentSelectPaymentBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class SelectPaymentFragment() :
    Hilt_SelectPaymentFragment<SelectPaymentViewModel>() {
    /**
     * Scoped to this fragment and bound into the layout in onCreateView, so the layout's bindings
     * and the observers share one instance.
     */
    override val viewModel: SelectPaymentViewModel by viewModels()
    private lateinit var _binding: FragmentSelectPaymentBinding
    /**
     * Allowed method ids read from the arguments; they stay null if no arguments were set and are
     * passed unchanged to setPaymentMethods.
     */
    private var paymentMethods: ArrayList<Int>? = null
    /**
     * Preselected method from the arguments, handed to the adapter.
     */
    private var selectedPaymentModel: PaymentModel? = null
    private lateinit var paymentsClient: PaymentsClient
    private lateinit var adapter: PaymentMethodAdapter

    companion object {
        private const val ARG_PAYMENT_METHODS = "arg_payment_methods"
        private const val ARG_SELECTED_PAYMENT_METHOD = "arg_selected_payment_method"

        @JvmStatic
        fun newInstance(
            paymentMethods: List<Int>,
            paymentModel: PaymentModel?
        ): SelectPaymentFragment {
            val args = Bundle()
            // Copied into an ArrayList because Bundle stores integer lists only as ArrayList.
            args.putIntegerArrayList(ARG_PAYMENT_METHODS, ArrayList(paymentMethods))
            // A null paymentModel is stored as is, so onCreate reads it back as null.
            args.putParcelable(ARG_SELECTED_PAYMENT_METHOD, paymentModel)
            val fragment = SelectPaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            "Select Payment Method",
            RayToolbar.Type.MAIN,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            paymentMethods = it.getIntegerArrayList(ARG_PAYMENT_METHODS)
            // API 33 and above use the typed getParcelable overload; older versions use the
            // deprecated untyped call with a safe cast.
            selectedPaymentModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable<PaymentModel>(
                    ARG_SELECTED_PAYMENT_METHOD,
                    PaymentModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<PaymentModel>(ARG_SELECTED_PAYMENT_METHOD) as? PaymentModel
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectPaymentBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        _binding.lifecycleOwner = viewLifecycleOwner
        setupRecyclerAndObservers()
        return _binding.root
    }

    private fun goToSelectCardScreen() {
        val intent = Intent(requireContext(), CreditCardActivity::class.java)
        // Takes the card list from the first element of the creditCards pair; the extra is null if
        // cards have not loaded yet.
        val creditCards = viewModel.creditCards.value?.first?.toTypedArray()
        intent.putExtra("CREDIT_CARDS", creditCards)
        startForCardSelectionResult.launch(intent)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val startForCardSelectionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                // API 34 and above use the typed getSerializableExtra; older versions use the
                // deprecated call, and both cast the result to CreditCard.
                val creditCard: CreditCard? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    data?.getSerializableExtra("CREDIT_CARD", Serializable::class.java) as CreditCard?
                } else {
                    @Suppress("DEPRECATION")
                    data?.getSerializableExtra("CREDIT_CARD") as CreditCard?
                }

                if (creditCard != null) {
                    viewModel.setSelectedCard(creditCard)
                    // The card entry of the current payment method list is reported to the parent
                    // as the chosen method after a card is picked, so the list must be loaded and
                    // non-empty here or first() throws.
                    viewModel.paymentMethods.value?.apply {
                        // For a list of Google Pay then Card, the Card entry is chosen; with no
                        // card entry the first entry is reported instead.
                        val paymentModel = firstOrNull { it?.paymentMethod == PaymentMethod.CARD } ?: first()
                        parentFragmentManager.setFragmentResult(
                            "payment_request_key",
                            bundleOf("payment_request_bundle" to paymentModel)
                        )
                        // Both the method and the card are stored, so the observer below finds
                        // this card as the stored default on the next load.
                        S.prefs.setDefaultPaymentMethod(paymentModel)
                        S.prefs.setDefaultCreditCard(creditCard)
                        requireActivity().onBackPressed()
                    }
                }
            } else {
                // Reached on a cancelled result or an OK result without data, and either way the
                // card list is reloaded.
                Log.d(
                    SelectPaymentFragment::class.java.toString(),
                    "SetCardResultLauncher data is null"
                )
                viewModel.fetchCreditCards()
            }
        }

    private fun setupRecyclerAndObservers() {
        // The listener takes three callbacks: a method was tapped, a new card should be added, and
        // the card should be changed.
        adapter = PaymentMethodAdapter(
            clickListener = PaymentMethodListener(
                { model ->
                    if (model?.paymentMethod == PaymentMethod.CARD) {
                        // Without card details the user has to pick a card first
                        if (model?.displayInfo.isNullOrEmpty()) {
                            goToSelectCardScreen()
                        } else {
                            // A card entry that already has display info is returned directly
                            // without opening the card picker.
                            S.prefs.setDefaultPaymentMethod(model)
                            parentFragmentManager.setFragmentResult(
                                "payment_request_key",
                                bundleOf("payment_request_bundle" to model)
                            )
                            requireActivity().onBackPressed()
                        }
                    } else {
                        S.prefs.setDefaultPaymentMethod(model)
                        parentFragmentManager.setFragmentResult(
                            "payment_request_key",
                            bundleOf("payment_request_bundle" to model)
                        )
                        requireActivity().onBackPressed()
                    }
                },
                {
                    // After the add-card flow calls back, the card list is reloaded, passing true.
                    NewCardActivity.launch(requireContext()) {
                        viewModel.fetchCreditCards(true)
                    }
                },
                {
                    goToSelectCardScreen()
                }
            ),
            selectedPaymentModel
        )

        _binding.paymentMethodsRecycler.layoutManager = LinearLayoutManager(requireContext())
        _binding.paymentMethodsRecycler.adapter = adapter

        // Null emissions are ignored; each non-null list replaces the adapter content through
        // addHeaderAndSubmitList.
        viewModel.paymentMethods.observe(viewLifecycleOwner) { paymentMethodList ->
            paymentMethodList?.let { adapter.addHeaderAndSubmitList(it) }
        }

        // The emitted pair holds the card list first and a nullable flag second, and decides which
        // card is selected.
        viewModel.creditCards.observe(viewLifecycleOwner) {
            val creditCards = it?.first
            if (it != null && !creditCards.isNullOrEmpty()) {
                // The stored default card, or the first card when none is stored; used only when
                // the flag is true.
                val defaultCreditCard = S.prefs.getDefaultCreditCard() ?: creditCards.first()
                // A null flag is treated as false.
                val isDefault = it.second ?: false
                if (isDefault) {
                    // With the flag set, the card is stored and selected without checking that it
                    // is in the current list.
                    S.prefs.setDefaultCreditCard(defaultCreditCard)
                    viewModel.setSelectedCard(defaultCreditCard)
                } else {
                    // Example: stored card C with a fresh list of A and B is not found, so A is
                    // stored and selected instead.
                    val storedCard = S.prefs.getDefaultCreditCard()
                    if (storedCard != null && creditCards.contains(storedCard)) {
                        viewModel.setSelectedCard(storedCard)
                    } else {
                        S.prefs.setDefaultCreditCard(creditCards.first())
                        viewModel.setSelectedCard(creditCards.first())
                    }
                }
            } else {
                // No cards: the selected card is cleared, and if the card entry was selected in
                // the list, that selection and the stored default method are cleared too.
                viewModel.setSelectedCard(null)
                val paymentModel = adapter.selectedPaymentModel
                if (paymentModel?.paymentMethod == PaymentMethod.CARD) {
                    adapter.clearSelection()
                    S.prefs.setDefaultPaymentMethod(null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started after the view exists because the readiness callback fills the list that the
        // view observes.
        setupGooglePay(requireActivity())
    }

    private fun setupGooglePay(activity: Activity) {
        // Loading is shown while the readiness check runs.
        viewModel.showLoading.value = true
        paymentsClient = PaymentsUtil.createPaymentsClient(activity)
        possiblyShowGooglePayButton()
    }

    private fun possiblyShowGooglePayButton() {
        // When no request JSON is available, the method returns here and setPaymentMethods is
        // never called from this path.
        val isReadyToPayJson = PaymentsUtil.isReadyToPayRequest() ?: return
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { completedTask ->
            try {
                val result = completedTask.getResult(
                    ApiException::class.java
                )
                // True passes the extra true flag, false passes none, and a null result sets
                // nothing.
                if (result != null) {
                    if (result) {
                        viewModel.setPaymentMethods(paymentMethods, true)
                    } else {
                        viewModel.setPaymentMethods(paymentMethods)
                    }
                }
            } catch (exception: ApiException) {
                // On an ApiException the methods are still set, without the true flag.
                Log.d(className, "Google Pay isReadyToPay fail:$exception")
                viewModel.setPaymentMethods(paymentMethods)
            }
        }
    }
}
