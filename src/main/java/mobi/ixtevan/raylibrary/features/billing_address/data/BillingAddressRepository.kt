/*
 * Wraps each data-source call in safeApiCall from BaseRepository, so callers receive the project's
 * Result type instead of a raw Retrofit Response. Arguments pass through untouched, including the
 * companyId -1 default that selects the non-company endpoints. The injected application Context is
 * handed to the BaseRepository constructor.
 */
package mobi.ixtevan.raylibrary.features.billing_address.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.billing_address.api.AddBillingAddressPost
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressResponse

class BillingAddressRepository @Inject constructor(
    private val billingAddressDataSource: BillingAddressDataSource,
    @ApplicationContext val context: Context
) : BaseRepository(context) {

    suspend fun getBillingAddresses(pageNumber: Int, companyId: Int = -1): Result<BillingAddressResponse> {
        // The data-source call runs inside safeApiCall; that function, not this one, decides how a
        // failed response or a thrown error becomes a Result.
        return safeApiCall {
            billingAddressDataSource.getBillingAddresses(pageNumber, companyId)
        }
    }

    suspend fun setDefault(generalBillingAddressPost: AddBillingAddressPost, companyId: Int = -1): Result<Any> {
        return safeApiCall {
            billingAddressDataSource.setDefault(generalBillingAddressPost, companyId)
        }
    }

    suspend fun addBillingAddress(
        billingAddress: AddBillingAddressPost,
        companyId: Int = -1
    ): Result<Any> {
        return safeApiCall {
            billingAddressDataSource.addBillingAddress(billingAddress, companyId)
        }
    }

    suspend fun deleteBillingAddress(
        generalBillingAddressPost: AddBillingAddressPost,
        companyId: Int = -1
    ): Result<Any> {
        return safeApiCall {
            billingAddressDataSource.deleteBillingAddress(generalBillingAddressPost, companyId)
        }
    }
}
