/*
 * Holds one selectable choice of a single-choice response: a numeric id and its display text.
 */
package mobi.ixtevan.http.listener

data class SingleChoiceOption(
        val id: Int,
        val value: String
)
