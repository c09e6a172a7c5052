package mobi.ixtevan.raylibrary.authentication.api.response

import java.io.Serializable
import mobi.ixtevan.raylibrary.dynamic.model.ChooseField

/**
 * A profile field the domain adds to its users' profiles (text, date, number, choice...), with
 * the user's current value. chooseField holds the options of a choice field. Read with Gson's
 * lower-case-with-underscores naming.
 */
data class ProfileField(
    val id: Int,
    val displayName: String? = null,
    val fieldType: String? = null,
    val placeHolder: String? = null,
    val isRequired: Int = 0,
    val isAdmin: Int = 0,
    val order: Int = 0,
    val value: String? = null,
    val chooseField: ChooseField? = null
) : Serializable
