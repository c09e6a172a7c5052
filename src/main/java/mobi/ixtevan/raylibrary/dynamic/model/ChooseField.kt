/*
 * Serializable holder of a choose field's settings and options, with every property defaulted so
 * any of them may be absent.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import java.io.Serializable

/**
 * The choices of a choose-type field: single or multi ("is_multi" 1), at most "up_to" picks, and
 * the options.
 */
data class ChooseField(
    val id: Int = 0,
    val displayName: String? = null,
    val isMulti: Int = 0,
    val fieldConfId: Int = 0,
    val upTo: Int = 0,
    val manyChooseValue: List<ManyChooseValue> = emptyList()
) : Serializable {

    /**
     * Only exactly 1 means multi; 0 or any other number reads as single choice.
     */
    fun getIsMultiBoolean(): Boolean = isMulti == 1
}
