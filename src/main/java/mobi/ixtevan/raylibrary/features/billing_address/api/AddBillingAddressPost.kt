package mobi.ixtevan.raylibrary.features.billing_address.api

import com.google.gson.annotations.SerializedName
import mobi.ixtevan.raylibrary.Domain.DomainManager

/**
 * Body of the billing address calls. Adding leaves id null, editing sends the address id; setting
 * the default and deleting only need the id.
 */
data class AddBillingAddressPost(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("entity_name") val entityName: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("building") val building: String? = null,
    @SerializedName("floor") val floor: String? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
    @SerializedName("commercial_registration_number") val commercialRegistrationNumber: String? = null,
    @SerializedName("is_default") val isDefault: Boolean? = null,
    @SerializedName("domain_id") val domainId: String = DomainManager.getActiveDomainId()
)
