/*
 * Backs an invoice details screen. It loads one invoice from the repository into LiveData, and
 * most of the display strings and flags here are read from that invoice, falling back to "" or
 * false until it arrives. Approval, payment and export calls run in viewModelScope: each turns on
 * the loading overlay before it starts and clears it at the end, and failures go to the snackbar.
 * Paying needs a payment model chosen through setPaymentMethod first. When the server asks for 3DS
 * or a CSC, payInvoice calls itself again with the extra data, taken through the presenter's
 * callback or from a dialog.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.ApiErrors
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.features.coworking.utils.getDayDifferenceDecimal
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.invoices.model.BillingAddress
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus
import mobi.ixtevan.raylibrary.features.invoices.model.PaymentProof
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodPresenter
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import org.json.JSONObject

class InvoiceDetailsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val invoicesRepository: InvoicesRepository
) : BaseViewModel() {

    /**
     * The invoice that most getters read. It is null until getInvoice succeeds, so callers must
     * handle the empty fallbacks before then.
     */
    private val _invoice = MutableLiveData<InvoiceNew>()
    val invoice: LiveData<InvoiceNew> = _invoice

    private val _approveStatus = MutableLiveData<Boolean>()
    val approveStatus: LiveData<Boolean> = _approveStatus

    private val _rejectStatus = MutableLiveData<Boolean>()
    val rejectStatus: LiveData<Boolean> = _rejectStatus

    /**
     * Payment results use SingleLiveEvent, while the approve and reject results are plain
     * MutableLiveData that keep their last value.
     */
    private val _payStatus = SingleLiveEvent<Boolean>()
    val payStatus: SingleLiveEvent<Boolean> = _payStatus

    private val _selectedPaymentModel: MutableLiveData<PaymentModel> = MutableLiveData<PaymentModel>()
    val selectedPaymentModel: LiveData<PaymentModel> = _selectedPaymentModel

    private val _invoiceUrl = MutableLiveData<String>()
    val invoiceUrl: LiveData<String> = _invoiceUrl

    /**
     * -1 means no company context. isCompanyManager treats any other value as true.
     */
    private var companyId: Int = -1

    fun setPaymentMethod(paymentModel: PaymentModel?) {
        _selectedPaymentModel.value = paymentModel
    }

    fun isPartiallyPaid(): Boolean {
        return _invoice.value?.invoiceStatus == InvoiceStatus.PARTIALLY_PAID
    }

    fun isCancelled(): Boolean {
        return _invoice.value?.invoiceStatus == InvoiceStatus.CANCELLED
    }

    /**
     * Each check is a null-safe comparison with true, so with no invoice loaded the tab is not
     * hidden unless isCancelled says otherwise.
     */
    fun hideTransactionsTab(): Boolean {
        return isCancelled() || _invoice.value?.isRejectedFlag() == true || _invoice.value?.needsApproval() == true
    }

    /**
     * Paid and cancelled invoices block actions first. Otherwise actions are allowed for the
     * invoice owner or whenever a company id was set.
     */
    fun allowActions(): Boolean {
        if (isCancelled() || _invoice.value?.invoiceStatus == InvoiceStatus.PAID) {
            return false
        }

        // The stored user profile is read only when an invoice is loaded, and the !! throws if no
        // profile is stored at that point.
        if (_invoice.value?.let { it.userId == S.prefs.getUserProfile()!!.id } == true || isCompanyManager()) {
            return true
        }

        return false
    }

    /**
     * init with the company id if the invoice belongs to a company
     */
    fun isCompanyManager(): Boolean {
        // True after setCompanyId is called with any value other than -1.
        return companyId != -1
    }

    fun setCompanyId(companyId: Int) {
        this.companyId = companyId
    }

    /**
     * test if an invoice is overdue by more than 1 day
     */
    fun isOverdue(): Boolean {
        // The threshold is strictly greater than 1, so an offset of exactly 1 returns false, as
        // does the case with no invoice.
        val diff = dueOffsetFromToday() ?: return false
        return diff > 1
    }

    /**
     * Check if it has been fully paid
     */
    fun isSettled(): Boolean {
        // This is exact Double equality, so only a remainingAmount of exactly 0.0 counts as
        // settled.
        return _invoice.value?.remainingAmount == 0.0
    }

    /**
     * externalId wins over the numeric id. For example, id 42 with no externalId gives "#42", and
     * "" is returned while no invoice is loaded.
     */
    fun invoiceName(): String {
        return _invoice.value?.let {
            "#" + (it.externalId ?: it.id.toString())
        } ?: ""
    }

    fun invoiceNumber(): String {
        return _invoice.value?.let {
            it.externalId ?: it.id.toString()
        } ?: ""
    }

    fun termsAndConditions() = _invoice.value?.description ?: ""

    fun hasTermsAndConditions() = termsAndConditions().isNotEmpty()

    fun hasDiscount() = invoice.value?.discountAmount != 0.0

    /**
     * The invoice only gates the result, because the inner return exits the function directly.
     * amount.toString() prints Doubles as Kotlin does, so 10.0 becomes "10.0". With
     * showNegativeSign the symbol argument becomes "- " plus the symbol.
     */
    fun formatAmountWithSymbol(symbol: String, amount: Double, showNegativeSign: Boolean) : String {
        return _invoice.value?.let {
            return context.getString(R.string.price_v1_v2,  if (showNegativeSign) "- $symbol" else symbol, amount.toString())
        } ?: ""
    }

    fun amountPaid(): String {
        return _invoice.value?.let {
            // Both amounts go through their string form into BigDecimal, so the difference carries
            // no binary float error. For example, 0.3 minus 0.1 gives 0.2 rather than the Double
            // result 0.19999999999999998. The result always gets the "- " prefix.
            context.getString(R.string.price_v1_v2,  "- ${it.currency}", BigDecimal(it.totalAmount.toString()).subtract(BigDecimal(it.remainingAmount.toString())))
        } ?: ""
    }

    fun remainingAmount() = _invoice.value?.let {
        formatAmountWithSymbol(it.currency, it.remainingAmount, false)
    } ?: ""

    /**
     * Puts entityName and a newline first, then joins the non-blank parts in the fixed order
     * floor, building, street, city, state and country, separated by ", ". Blankness is tested on
     * the trimmed value, but the untrimmed value is appended. For example, floor " ", building
     * "B1" and city "C" under entity "E" give "E\nB1, C". A null address gives "".
     */
    fun billingAddressFormattedStr(address: BillingAddress?): String {
        val header = StringBuffer()
        val addressStr = StringBuffer()

        address?.let {
            header.append(it.entityName)
            header.append("\n")
            it.floor?.trim()?.let { floor ->
                if (floor.isNotEmpty()) {
                    addressStr.append(it.floor)
                }
            }
            it.building?.trim()?.let { building ->
                if (building.isNotEmpty()) {
                    // The separator goes in only once an earlier part has been written, so the
                    // output never starts with ", ".
                    if (addressStr.isNotEmpty()) {
                        addressStr.append(", ")
                    }
                    addressStr.append(it.building)
                }
            }
            it.street?.trim()?.let { street ->
                if (street.isNotEmpty()) {
                    if (addressStr.isNotEmpty()) {
                        addressStr.append(", ")
                    }
                    addressStr.append(it.street)
                }
            }
            it.city?.trim()?.let { city ->
                if (city.isNotEmpty()) {
                    if (addressStr.isNotEmpty()) {
                        addressStr.append(", ")
                    }
                    addressStr.append(it.city)
                }
            }
            it.state?.trim()?.let { state ->
                if (state.isNotEmpty()) {
                    if (addressStr.isNotEmpty()) {
                        addressStr.append(", ")
                    }
                    addressStr.append(it.state)
                }
            }
            it.country?.trim()?.let { country ->
                if (country.isNotEmpty()) {
                    if (addressStr.isNotEmpty()) {
                        addressStr.append(", ")
                    }
                    addressStr.append(it.country)
                }
            }
        }
        // Any non-null address leaves at least the newline in the result, so it is never empty in
        // that case.
        header.append(addressStr)

        return header.toString()
    }

    fun hasBillTo(): Boolean {
        return billTo().isNotBlank()
    }

    /**
     * A user billing address takes priority and is returned formatted. Otherwise the name comes
     * from the first submission's user and/or the lease lessee, appended with no separator between
     * them, and the stored profile's fullname is used when neither exists.
     */
    fun billTo(): String {
        val invoice = _invoice.value ?: return ""
        val heading = StringBuffer()

        // Use the user's billing address when present
        invoice.userBillingAddress?.let { ba ->
            return billingAddressFormattedStr(ba)
        }

        // Check if user submission
        val firstOrNull = invoice.submission?.firstOrNull()
        firstOrNull?.let { sub ->
            heading.append(sub.userProfile.fullname)
        }

        // Check if lease issued invoice
        invoice.lease?.let { lease ->
            lease.lessee?.let { lessee ->
                heading.append(lessee.fname)
                heading.append(" ")
                // The middle name and its trailing space are added only when present, giving for
                // example "A B C" instead of "A C".
                if (!lessee.middleName.isNullOrEmpty()) {
                    heading.append(lessee.middleName)
                    heading.append(" ")
                }
                heading.append(lessee.lname)
            }
        }

        // An empty submission list counts as no submission here. A lease with a null lessee blocks
        // the fallback, which leaves the heading empty and makes hasBillTo false.
        if (firstOrNull == null && invoice.lease == null) {
            heading.append(S.prefs.getUserProfile()!!.profile.fullname)
        }

        return heading.toString()
    }

    /**
     * Because of the newline added in billingAddressFormattedStr, this is true whenever the
     * issuing entity address object is non-null, even if all its fields are blank.
     */
    fun hasBillingAddress(): Boolean {
        return billingAddressFormattedStr(_invoice.value?.issuingEntityBillingAddress).isNotEmpty()
    }

    /**
     * Mutates the current invoice object and then reassigns it, so that observers of invoice are
     * notified. Nothing happens when no invoice is loaded.
     */
    fun setInvoiceAsRejected() {
        _invoice.value = _invoice.value?.apply {
            isRejected = 1
        }
    }

    /**
     * The overlay is set synchronously before the request and cleared after either outcome. On
     * success the default payment method check runs only after the invoice is stored. Any result
     * that is not an Error posts a null message.
     */
    fun getInvoice(id: Int) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            when (val result = invoicesRepository.fetchInvoiceDetails(id)) {
                is Result.Success -> {
                    _invoice.value = result.data
                    checkIfDefaultPaymentMethodIsValid()
                }
                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * With no invoice loaded the result is null and falls into the failure branch, which sets the
     * matching status to false. Approve and reject results go to separate LiveData chosen by
     * isAccepted.
     */
    fun updateApproval(isAccepted: Boolean, reason: String? = null) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = _invoice.value?.let {
                invoicesRepository.updateApproval(it.id, isAccepted, reason)
            }
            when (result) {
                is Result.Success -> {
                    if (isAccepted)
                        _approveStatus.value = true
                    else
                        _rejectStatus.value = true
                }
                else -> {
                    if (isAccepted)
                        _approveStatus.value = false
                    else
                        _rejectStatus.value = false

                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     *
     * when needed to confirm a payment with google pay, paymentMethodPresenter might be null.
     */
    fun payInvoice(fragmentContext: Context,
                   presenter: PaymentMethodPresenter? = null,
                   googlePayToken: String? = null,
                   orderId: String? = null,
                   threedsId: String? = null,
                   csc: String? = null) {
        // Without a selected payment model no request is made, and a string resource snackbar is
        // posted instead. The amount sent is always the invoice's full remainingAmount.
        val paymentMethod = _selectedPaymentModel.value
        if (paymentMethod != null) {
            showLoadingOverlay.value = true
            viewModelScope.launch {
                val result = _invoice.value?.let {
                    invoicesRepository.payInvoice(
                        invoiceId = it.id,
                        amount = it.remainingAmount,
                        paymentMethod,
                        googlePayToken,
                        orderId,
                        threedsId,
                        csc
                    )
                }
                when (result) {
                    is Result.Success -> {
                        _payStatus.value = true
                    }
                    else -> {
                        _payStatus.value = false
                        // With no presenter, every failure, 3DS and CSC included, only shows the
                        // error message.
                        when(presenter) {
                            null -> showSnackBar.postValue((result as? Result.Error)?.message)
                            else -> (result as? Result.Error)?.let { error ->
                                val context = fragmentContext
                                when(error.code) {
                                    // The presenter's callback supplies orderId and threedsId and
                                    // calls payInvoice again with the same presenter and Google
                                    // Pay token. The csc is not carried into that retry.
                                    ApiErrors.ERROR_3DS_REQUIRED_CODE.code -> {
                                        presenter.callAuthenticateWith3DS(
                                            { orderId, threedsId -> payInvoice(context, presenter, googlePayToken, orderId, threedsId) },
                                            error.title,
                                            googlePayToken
                                        )
                                    }
                                    // Asks for the CSC in a non-cancelable dialog built on
                                    // fragmentContext with a numeric password field. OK retries
                                    // with only the entered csc, without orderId or threedsId, and
                                    // Cancel just dismisses the dialog.
                                    ApiErrors.ERROR_CSC_REQUIRED_CODE.code -> {
                                        val input = EditText(context)
                                        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                                        val builder = AlertDialog.Builder(context)
                                        builder.setMessage(R.string.payment__csc_input_message)
                                        builder.setCancelable(false)
                                        builder.setView(input)
                                        builder.setPositiveButton(R.string.ok) { dialog, which ->
                                            S.hideKeyboardNew(context, input)
                                            payInvoice(context, presenter, googlePayToken, csc = input.text.toString())
                                        }
                                        builder.setNegativeButton(R.string.cancel) { dialog, which ->
                                            S.hideKeyboardNew(this@InvoiceDetailsViewModel.context, input)
                                            dialog.dismiss()
                                        }
                                        builder.show()
                                        // Focus and the soft keyboard are requested 300 ms after
                                        // show() on the main looper, not right away.
                                        val handler = Handler(Looper.getMainLooper())
                                        handler.postDelayed({
                                            input.requestFocus()
                                            S.showSoftKeyboard(this@InvoiceDetailsViewModel.context, input)
                                        }, 300)
                                    }
                                    else -> showSnackBar.postValue((result as? Result.Error)?.message)
                                }
                            }
                        }
                    }
                }
                // This runs before any 3DS or CSC retry completes, and each retry turns the
                // overlay back on itself.
                showLoadingOverlay.postValue(false)
            }
        } else {
            showSnackBarInt.postValue(R.string.select_payment_method)
        }
    }

    /**
     * The current time minus the due timestamp in milliseconds is passed to
     * getDayDifferenceDecimal, so a due date in the past gives a positive offset. The result is
     * null when no invoice is loaded.
     */
    private fun dueOffsetFromToday(): Double? {
        val nowFormatted = Calendar.getInstance().timeInMillis
        val invoiceDueOn =  _invoice.value?.let {
            StringDateConverter.dateToTimestampNoZone(_invoice.value?.dueOn)
        } ?: return null
        return getDayDifferenceDecimal(nowFormatted - invoiceDueOn)
    }

    /**
     * Copies the document's fields into a PaymentProof and appends it to the loaded invoice's list
     * in place. _invoice is not reassigned, so observers are not notified, and with no invoice
     * loaded the new list is dropped.
     */
    fun updateProofsList(invoiceDocument: InvoiceDocument) {
        val new = PaymentProof(
            invoiceDocument.id,
            invoiceDocument.url,
            invoiceDocument.fileType,
            invoiceDocument.fileName,
            invoiceDocument.fileSizeStr,
            invoiceDocument.invoiceId,
            invoiceDocument.status)
        val currentList = (_invoice.value?.paymentProofs ?: emptyList()).plus(new)
        _invoice.value?.paymentProofs = currentList
    }

    /**
     * Builds the Google Pay request from the remaining amount and currency, both passed as
     * strings; for example 12.5 is passed as "12.5".
     */
    fun getGooglePayParams(): JSONObject = PaymentsUtil.getPaymentDataRequest(_invoice.value?.remainingAmount.toString(), _invoice.value?.currency.toString())

    /**
     * Card is always available, and Google Pay is added when the active domain supports it. If the
     * stored default method is not in that list, the current selection is cleared. When it is in
     * the list, nothing here changes.
     */
    private fun checkIfDefaultPaymentMethodIsValid() {
      // Get all loaded payment options
      val paymentMethods: MutableList<Int> = mutableListOf(PaymentMethod.CARD.value)
      // check domain features 
      val domain = DomainManager.getActiveDomain()
      if (domain.hasGooglePay()) {
        paymentMethods.add(PaymentMethod.GOOGLE_PAY.value)
      }
      // Validate selected item still available
      val dpm = S.prefs.getDefaultPaymentMethod()
      dpm?.let {paymentModel ->
        val pm = paymentMethods.find { paymentModel.paymentMethod.value == it }
        if (pm == null) {
          // remove selected payment method as the support is no longer available
          setPaymentMethod(null)
        }
      }
    }

    fun exportInvoice(invoiceId: Int) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            when (val result = invoicesRepository.exportInvoice(invoiceId)) {
                is Result.Success -> {
                    // The success data is cast to a Gson JsonObject, and its "url" string is
                    // posted for the screen to open.
                    _invoiceUrl.postValue((result.data as JsonObject).get("url").asString)
                }
                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Requires the overlay value to be exactly false, so a null overlay value also hides the
     * address.
     */
    fun showIssueAddress(): Boolean {
      return showLoadingOverlay.value == false && hasBillingAddress()
    }
}
