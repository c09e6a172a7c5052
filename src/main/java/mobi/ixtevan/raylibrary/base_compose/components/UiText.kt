/*
 * Holds display text that may still need a Context. DynamicString gives its value as is;
 * StringResource calls getString on the context given to asString, formatting only when it has
 * arguments.
 */
package mobi.ixtevan.raylibrary.base_compose.components

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * A text to show that is either ready (DynamicString) or still a string resource with its format
 * arguments (StringResource), resolved against a context when shown.
 */
sealed class UiText {

    data class DynamicString(val value: String) : UiText()

    /**
     * Not a data class, so two instances with the same id and arguments are not equal.
     */
    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any
    ) : UiText()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
    }

    @Composable
    fun asString(): String = asString(LocalContext.current)
}
