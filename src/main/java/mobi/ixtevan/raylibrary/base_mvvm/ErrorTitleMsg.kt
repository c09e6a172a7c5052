package mobi.ixtevan.raylibrary.base_mvvm

/**
 * Title and message of an API error body, both optional.
 */
data class ErrorTitleMsg(
    val title: String? = null,
    val message: String? = null
)
