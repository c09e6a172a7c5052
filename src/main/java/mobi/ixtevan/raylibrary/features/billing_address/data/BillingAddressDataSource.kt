/*
 * Routes each billing-address operation to either the plain or the company variant of
 * BillingAddressService, treating companyId -1 as no company. Every method is a suspend
 * pass-through that returns the Retrofit Response unchanged, so error handling stays with the
 * caller. The -1 default lets callers leave out companyId entirely.
 */
package mobi.ixtevan.raylibrary.features.billing_address.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.billing_address.api.AddBillingAddressPost
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressResponse
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService

import retrofit2.Response

class BillingAddressDataSource @Inject constructor(
    private val billingAddressService: BillingAddressService
) {
    suspend fun getBillingAddresses(pageNumber: Int, companyId: Int = -1): Response<BillingAddressResponse> {
        // Only exactly -1 selects the plain endpoint, so 0 or any other negative still goes to the
        // company one; for example, companyId 5 calls getCompanyBillingAddress(page, 5), while -1
        // calls getBillingAddress(page).
        return if (companyId!= -1) {
            billingAddressService.getCompanyBillingAddress(pageNumber, companyId)
        } else {
            billingAddressService.getBillingAddress(pageNumber)
        }
    }

    suspend fun setDefault(
        generalBillingAddressPost: AddBillingAddressPost,
        companyId: Int = -1
    ): Response<Any> {
        return if (companyId != -1) {
            billingAddressService.setCompanyDefault(generalBillingAddressPost, companyId)
        } else {
            billingAddressService.setDefault(generalBillingAddressPost)
        }
    }

    suspend fun addBillingAddress(
        billingAddress: AddBillingAddressPost,
        companyId: Int = -1
    ): Response<Any> {
        // Both branches post to an UpdateBillingAddress path, and company_id is added only in the
        // company branch.
        return if (companyId != -1) {
            billingAddressService.addCompanyBillingAddress(billingAddress, companyId)
        } else {
            billingAddressService.addBillingAddress(billingAddress)
        }
    }

    suspend fun deleteBillingAddress(
        generalBillingAddressPost: AddBillingAddressPost,
        companyId: Int = -1
    ): Response<Any> {
        return if (companyId != -1) {
            billingAddressService.deleteCompanyAddress(generalBillingAddressPost, companyId)
        } else {
            billingAddressService.deleteAddress(generalBillingAddressPost)
        }
    }
}
