package mobi.ixtevan.raylibrary.dynamic.model

import java.io.Serializable

/**
 * One option of a choose field, as the server sends it.
 */
data class ManyChooseValue(
    val id: Int = 0,
    val value: String? = null
) : Serializable
