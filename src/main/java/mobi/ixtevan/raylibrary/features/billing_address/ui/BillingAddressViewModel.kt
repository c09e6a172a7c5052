/*
 * Drives both the billing address list and the form. For the list, getBillingAddresses pages
 * through addresses and tracks the next page, whether more pages follow, and whether a load is
 * running, so scrolling can call it repeatedly and only one request runs at a time. For the form,
 * there is one LiveData per input, bound from the layout: setAddress fills them, and save and
 * delete send them through the repository and fire saved on success. Every request passes
 * companyId, so it has to be set before the first call. Errors go to the snackbar; loading and
 * empty states go to the BaseViewModel flags.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.billing_address.api.AddBillingAddressPost
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressResponse
import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressRepository
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress

/**
 * Billing addresses of the user, or of a company when companyId is set: the paged list, and the
 * add/edit form with save, set-as-default and delete.
 */
class BillingAddressViewModel @Inject constructor(
    private val repository: BillingAddressRepository
) : BaseViewModel() {

    var companyId: Int = -1

    /**
     * The page to request next. It starts at 1 and advances only after a successful load.
     */
    private var pageNumber = 1
    private var hasMore = true
    /**
     * Blocks overlapping loads. It is set before the request and cleared once the result has been
     * handled.
     */
    private var loading = false

    private val _billingAddress = SingleLiveEvent<Pair<List<BillingAddress>, Boolean>>()

    /**
     * Each loaded page and whether more pages follow; not replayed to a new observer.
     */
    val billingAddress: LiveData<Pair<List<BillingAddress>, Boolean>> get() = _billingAddress

    // add/edit form
    val entityName = MutableLiveData("")
    val country = MutableLiveData("")
    val state = MutableLiveData("")
    val city = MutableLiveData("")
    val street = MutableLiveData("")
    val building = MutableLiveData("")
    val floor = MutableLiveData("")
    val vatNumber = MutableLiveData("")
    val crmNumber = MutableLiveData("")
    val isDefault = MutableLiveData(false)

    /**
     * Null means the form is for a new address. This value decides isEditing, the id that save
     * sends, and whether delete does anything.
     */
    private var editedAddressId: Int? = null

    private val _saved = SingleLiveEvent<Boolean>()
    val saved: LiveData<Boolean> get() = _saved

    fun getBillingAddresses(reset: Boolean = false) {
        // A reset starts again from page 1 and also clears the loading flag, so a refresh is never
        // blocked by an earlier load.
        if (reset) {
            pageNumber = 1
            hasMore = true
            loading = false
        }
        if (loading || !hasMore) return
        loading = true
        // The page number is captured before launching, so the result updates state for the page
        // that was actually requested, even if pageNumber changes in the meantime.
        val page = pageNumber
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getBillingAddresses(page, companyId)) {
                is Result.Success -> {
                    val response = result.data as BillingAddressResponse
                    hasMore = response.hasMore
                    // The next page is counted from the captured page: after page 2 loads,
                    // pageNumber becomes 3.
                    pageNumber = page + 1
                    _billingAddress.value = Pair(response.items, response.hasMore)
                    // Only the first page decides the empty state, so a later empty page leaves
                    // the list already loaded on screen.
                    if (page == 1) showNoData.value = response.items.isEmpty()
                }
                is Result.Error -> {
                    // An error stops paging until the next reset, so further scrolling does not
                    // request the failing page again.
                    hasMore = false
                    if (page == 1) showNoData.value = true
                    showSnackBar.value = result.message
                }
                else -> hasMore = false
            }
            loading = false
            showLoading.value = false
        }
    }

    /**
     * Fills the form from an address to edit, or clears it for a new one.
     */
    fun setAddress(address: BillingAddress?) {
        editedAddressId = address?.id
        entityName.value = address?.entityName.orEmpty()
        country.value = address?.country.orEmpty()
        state.value = address?.state.orEmpty()
        city.value = address?.city.orEmpty()
        street.value = address?.street.orEmpty()
        building.value = address?.building.orEmpty()
        floor.value = address?.floor.orEmpty()
        vatNumber.value = address?.taxNumber.orEmpty()
        crmNumber.value = address?.commercialRegistrationNumber.orEmpty()
        // Comparing with true makes a null address give false.
        isDefault.value = address?.isDefaultBillingAddress() == true
    }

    fun isEditing() = editedAddressId != null

    /**
     * Builds a snapshot of the form with every text trimmed. The default flag is always sent as
     * true or false, never null.
     */
    private fun formPost() = AddBillingAddressPost(
        id = editedAddressId,
        entityName = entityName.value?.trim(),
        country = country.value?.trim(),
        state = state.value?.trim(),
        city = city.value?.trim(),
        street = street.value?.trim(),
        building = building.value?.trim(),
        floor = floor.value?.trim(),
        taxNumber = vatNumber.value?.trim(),
        commercialRegistrationNumber = crmNumber.value?.trim(),
        isDefault = isDefault.value == true
    )

    /**
     * Saves the form; the entity name and the country are required.
     */
    fun save() {
        // isNullOrBlank counts text of only spaces as empty, so "  " fails this check just as ""
        // does.
        if (entityName.value.isNullOrBlank() || country.value.isNullOrBlank()) {
            showToastInt.value = R.string.a6_billing_address_required
            return
        }
        showLoading.value = true
        viewModelScope.launch {
            val post = formPost()
            when (val result = repository.addBillingAddress(post, companyId)) {
                is Result.Success -> {
                    // A new address has a null id, so its default choice travels only in the saved
                    // body. An edited address marked as default gets a separate set-default call
                    // after saving. saved fires once the save itself succeeds, whatever that
                    // second call returns.
                    if (post.isDefault == true && post.id != null) {
                        repository.setDefault(AddBillingAddressPost(id = post.id), companyId)
                    }
                    _saved.value = true
                }
                is Result.Error -> showSnackBar.value = result.message
                else -> {}
            }
            showLoading.value = false
        }
    }

    fun delete() {
        // With no edited address there is nothing to delete, so the call does nothing.
        val id = editedAddressId ?: return
        showLoading.value = true
        viewModelScope.launch {
            // Only the id is filled in; the other fields keep their defaults, which are null plus
            // the active domain id.
            when (val result = repository.deleteBillingAddress(AddBillingAddressPost(id = id), companyId)) {
                is Result.Success -> _saved.value = true
                is Result.Error -> showSnackBar.value = result.message
                else -> {}
            }
            // The loading indicator is hidden after either outcome.
            showLoading.value = false
        }
    }
}
