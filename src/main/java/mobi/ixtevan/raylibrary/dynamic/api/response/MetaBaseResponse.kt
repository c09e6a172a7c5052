/*
 * Pairs a payload of type T with the server's meta; meta and each of its fields default to null
 * when absent.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

/**
 * Envelope of the API answers: {"meta":{"status":"OK"|"FAILED","action":{...}},"response":{...}}.
 */
open class MetaBaseResponse<T>(
    val meta: Meta? = null,
    val response: T
)

data class Meta(
    val status: String? = null,
    val action: MetaAction? = null
)

data class MetaAction(
    val title: String? = null,
    val message: String? = null
)
