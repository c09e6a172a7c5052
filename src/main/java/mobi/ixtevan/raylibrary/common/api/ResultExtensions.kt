/*
 * Kotlin helpers that tell whether a Result succeeded with non-null data.
 */
package mobi.ixtevan.raylibrary.common.api

/**
 * True when the call came back as Success with a body.
 */
val Result<*>.succeeded: Boolean
    /**
     * Renamed so this getter does not clash on the JVM with the getSucceeded function below.
     */
    @JvmName("isSucceeded")
    get() = this is Result.Success && data != null

/**
 * Function form of [succeeded].
 */
fun Result<*>.getSucceeded(): Boolean = succeeded
