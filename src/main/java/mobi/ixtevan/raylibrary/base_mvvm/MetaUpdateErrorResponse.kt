/*
 * Every field is nullable with a default, so each class can be built with no arguments and any
 * missing part stays null; message, typed Any?, accepts any value.
 */
package mobi.ixtevan.raylibrary.base_mvvm

/**
 * Error body of a forced-update answer: meta.update holds the dialog texts and the store link.
 */
data class MetaUpdateErrorResponse(
    val meta: MetaUpdateError? = null
)

data class MetaUpdateError(
    val status: String? = null,
    val update: UpdateDialogInfo? = null
)

data class UpdateDialogInfo(
    val title: String? = null,
    val message: Any? = null,
    val ok: String? = null,
    val url: String? = null
)
