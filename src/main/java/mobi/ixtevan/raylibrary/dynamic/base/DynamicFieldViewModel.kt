/*
 * Drives the profile and registration forms. A screen calls getProfileDynamicFields, observes
 * profileDynamicResponse, and passes the field lists to mergeResponse to get the list to draw. On
 * submit it calls updateProfile or completeRegistration and observes the matching event. Every
 * request raises showLoading, posts either a result or an error text to showSnackBar, and then
 * lowers showLoading. canInteract must be set before mergeResponse, since it is read there.
 */
package mobi.ixtevan.raylibrary.dynamic.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileDynamicFieldsResponse
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileField
import mobi.ixtevan.raylibrary.authentication.api.response.StaticFieldsConfig
import mobi.ixtevan.raylibrary.authentication.api.response.UpdateProfileResponse
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.FieldType
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorOption
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField

/**
 * The user's profile form: loads the static and dynamic profile fields, turns them into the
 * dynamic fields to draw (mergeResponse), and sends the edited profile or the completed
 * registration.
 */
class DynamicFieldViewModel : BaseViewModel() {

    /**
     * Lets this view model, made by the default factory, reach the API that NetworkModule
     * provides.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DynamicFieldEntryPoint {
        fun authenticationService(): AuthenticationService
    }

    /**
     * Lazy, so the service is looked up on first use, and App.mContext must be set by then.
     */
    private val repository: DynamicFieldRepository by lazy {
        DynamicFieldRepository(
            App.mContext,
            EntryPointAccessors.fromApplication(App.mContext, DynamicFieldEntryPoint::class.java)
                .authenticationService()
        )
    }

    /**
     * While completing a registration every shown static field can be filled in, even those the
     * profile configuration marks as not editable.
     */
    var canInteract: Boolean = false

    val profileDynamicResponse = MutableLiveData<ProfileDynamicFieldsResponse>()
    val updateProfile = SingleLiveEvent<UpdateProfileResponse>()
    val completeRegistration = SingleLiveEvent<UpdateProfileResponse>()

    /**
     * Must be called on the main thread, because showLoading.value is set directly; inside the
     * coroutine postValue is used instead.
     */
    fun getProfileDynamicFields(domainId: String, userId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            // A success without a response is replaced by an empty ProfileDynamicFieldsResponse,
            // so observers get no null from it; any Result that is neither Success nor Error shows
            // the generic error.
            when (val result = repository.getProfileDynamicFields(domainId, userId)) {
                is Result.Success -> profileDynamicResponse.postValue(
                    result.data.response ?: ProfileDynamicFieldsResponse()
                )
                is Result.Error -> showSnackBar.postValue(errorMessage(result.message))
                else -> showSnackBar.postValue(errorMessage(null))
            }
            // Reached after every branch of the when, so the loader is cleared whether the answer
            // was a success or an error.
            showLoading.postValue(false)
        }
    }

    fun updateProfile(
        imagePath: String?,
        staticFieldsValues: HashMap<String, String>,
        dynamicFieldsValues: JsonArray
    ) {
        val body = requestBody(imagePath, staticFieldsValues, dynamicFieldsValues)
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.updateProfile(DomainManager.getActiveDomainId(), body)) {
                is Result.Success -> updateProfile.postValue(result.data.response)
                is Result.Error -> showSnackBar.postValue(errorMessage(result.message))
                else -> showSnackBar.postValue(errorMessage(null))
            }
            showLoading.postValue(false)
        }
    }

    fun completeRegistration(
        imagePath: String?,
        phoneNumber: String?,
        referralCode: String?,
        staticFieldsValues: HashMap<String, String>,
        dynamicFieldsValues: JsonArray
    ) {
        val body = requestBody(imagePath, staticFieldsValues, dynamicFieldsValues)
        // Added after requestBody, so a non-empty phoneNumber replaces a static field keyed phone:
        // a static phone "1" with phoneNumber "2" sends "2", while a null or empty phoneNumber
        // keeps "1"; referral_code follows the same rule.
        if (!phoneNumber.isNullOrEmpty()) body[KEY_PHONE] = phoneNumber
        if (!referralCode.isNullOrEmpty()) body[KEY_REFERRAL_CODE] = referralCode
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.completeRegistration(DomainManager.getActiveDomainId(), body)) {
                is Result.Success -> completeRegistration.postValue(result.data.response)
                is Result.Error -> showSnackBar.postValue(errorMessage(result.message))
                else -> showSnackBar.postValue(errorMessage(null))
            }
            showLoading.postValue(false)
        }
    }

    /**
     * The fields to draw, in their configured order: the visible static fields (with the user's
     * current values) and the dynamic profile fields.
     */
    fun mergeResponse(
        profileFields: List<ProfileField>?,
        staticFields: List<StaticFieldsConfig>?,
        staticFieldsValues: HashMap<String, String>?
    ): List<DynamicField> {
        val fields = mutableListOf<DynamicField>()
        // Only configs with isVisible exactly 1 are shown, and the title falls back to the key
        // when displayName is null.
        staticFields.orEmpty().filter { it.isVisible == 1 }.forEach { config ->
            fields.add(TextField().apply {
                key = config.key
                title = config.displayName ?: config.key
                fieldType = staticFieldType(config.key)
                isRequired = config.isRequired == 1
                // isAdmin is set unless the config is editable or canInteract is on: isEditable 0
                // with canInteract false gives true, and canInteract true gives false whatever
                // isEditable says.
                isAdmin = !(config.isEditable == 1 || canInteract)
                setStatic(true)
                order = config.order
                // Null when the map is null or has no entry for this key.
                value = staticFieldsValues?.get(config.key)
            })
        }
        profileFields.orEmpty().forEach { fields.add(toDynamicField(it)) }
        // Sorted by order, with ties put static before dynamic; sortedWith is stable, so fields
        // sharing order and kind keep their input order, and a static and a dynamic field both at
        // order 2 come out static first.
        return fields.sortedWith(compareBy({ it.order }, { if (it.isStatic) 0 else 1 }))
    }

    private fun toDynamicField(profileField: ProfileField): DynamicField {
        val choose = profileField.chooseField
        var type = FieldType.fromString(profileField.fieldType)
        // A chooseField turns any other type into a selector: a TEXT_FIELD with a multi choose
        // becomes CHOOSE, and with a single one SELECTOR.
        if (choose != null && type != FieldType.SELECTOR && type != FieldType.CHOOSE) {
            type = if (choose.getIsMultiBoolean()) FieldType.CHOOSE else FieldType.SELECTOR
        }
        val field: DynamicField = when (type) {
            FieldType.SELECTOR, FieldType.CHOOSE -> SelectorField().apply {
                // Without a chooseField, multi follows the type (CHOOSE multi, SELECTOR single),
                // and upTo, fieldConfId and options fall back to 0, 0 and empty.
                isMulti = choose?.getIsMultiBoolean() ?: (type == FieldType.CHOOSE)
                upTo = choose?.upTo ?: 0
                fieldConfId = choose?.fieldConfId ?: 0
                options = choose?.manyChooseValue.orEmpty().map { SelectorOption(it.id, it.value) }
                // Values are comma-separated option ids; non-numeric parts are dropped, so "3,
                // 5,x" selects 3 and 5.
                selectedIds = splitValues(profileField.value).mapNotNull { it.toIntOrNull() }
            }

            FieldType.IMAGE -> ImageField().apply {
                images = splitValues(profileField.value)
            }

            else -> TextField().apply {
                value = profileField.value
            }
        }
        // These settings apply to whichever class was chosen above; the type mapping below runs
        // after that choice, so a DATE field stays a TextField whose fieldType reads TEXT_FIELD.
        field.id = profileField.id
        field.displayName = profileField.displayName
        field.placeHolder = profileField.placeHolder
        // Kinds without a material input of their own are filled in as text.
        field.fieldType = when (type) {
            FieldType.DATE, FieldType.TIME, FieldType.DATE_TIME, FieldType.LOCATION,
            FieldType.CHECKBOX, FieldType.COUNTRY_PICKER -> FieldType.TEXT_FIELD
            else -> type
        }
        field.isRequired = profileField.isRequired == 1
        field.isAdmin = profileField.isAdmin == 1
        field.order = profileField.order
        return field
    }

    /**
     * Matched after lowercasing, so "Email" gives EMAIL and "Mobile_Number" gives PHONE; any other
     * key is a single-line text field.
     */
    private fun staticFieldType(key: String): FieldType = when (key.lowercase()) {
        "email" -> FieldType.EMAIL
        "phone", "mobile", "mobile_number", "phone_number" -> FieldType.PHONE
        "about", "bio" -> FieldType.TEXT_AREA
        else -> FieldType.TEXT_FIELD
    }

    /**
     * null gives an empty list; parts are trimmed and empty ones dropped, so " a ,,b" gives [a,
     * b].
     */
    private fun splitValues(value: String?): List<String> =
        value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    private fun requestBody(
        imagePath: String?,
        staticFieldsValues: HashMap<String, String>,
        dynamicFieldsValues: JsonArray
    ): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        // Static values go in first, so the image and profile_dynamic_fields entries written after
        // them win over a static field with the same key; putAll copies the static entries, but
        // the JsonArray is stored as the same object.
        body.putAll(staticFieldsValues)
        // An empty path asks to remove the picture; null leaves it unchanged.
        if (imagePath != null) body[KEY_IMAGE] = imagePath
        body[KEY_DYNAMIC_FIELDS] = dynamicFieldsValues
        return body
    }

    private fun errorMessage(message: String?): String =
        if (message.isNullOrEmpty()) App.mContext.getString(R.string.error_again) else message

    /**
     * Keys of the update and registration bodies; the static fields sit beside them under their
     * own configured keys.
     */
    companion object {
        const val KEY_IMAGE = "image"
        const val KEY_DYNAMIC_FIELDS = "profile_dynamic_fields"
        const val KEY_PHONE = "phone"
        const val KEY_REFERRAL_CODE = "referral_code"
    }
}
