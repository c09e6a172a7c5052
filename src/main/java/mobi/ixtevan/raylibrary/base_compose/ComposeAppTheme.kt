/*
 * Bridges the view system's Material theme into Compose. AppColors.fromContext reads eight colour
 * attributes from a context. ComposeAppTheme remembers the result per LocalContext, provides it
 * through LocalAppColors and colours text selection from the primary colour. Composables read
 * LocalAppColors.current; outside ComposeAppTheme they get the built-in default, which uses the
 * same values that fromContext falls back to.
 */
package mobi.ixtevan.raylibrary.base_compose

import android.content.Context
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.color.MaterialColors

/**
 * Colours of the app theme (the view system's Material attributes) for composables.
 */
@Immutable
data class AppColors(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val outline: Color,
    val error: Color
) {
    companion object {
        fun fromContext(context: Context): AppColors {
            // MaterialColors.getColor resolves the attribute in the context's theme and returns
            // the fallback when the theme lacks it, so every field is set even under a theme
            // without these attributes.
            fun attr(id: Int, fallback: Int) = Color(MaterialColors.getColor(context, id, fallback))
            return AppColors(
                primary = attr(com.google.android.material.R.attr.colorPrimary, 0xFF1E5EB8.toInt()),
                onPrimary = attr(com.google.android.material.R.attr.colorOnPrimary, 0xFFFFFFFF.toInt()),
                primaryContainer = attr(com.google.android.material.R.attr.colorPrimaryContainer, 0xFFD6E3FF.toInt()),
                surface = attr(com.google.android.material.R.attr.colorSurface, 0xFFFFFFFF.toInt()),
                onSurface = attr(com.google.android.material.R.attr.colorOnSurface, 0xFF1B1B1F.toInt()),
                onSurfaceVariant = attr(com.google.android.material.R.attr.colorOnSurfaceVariant, 0xFF44474F.toInt()),
                outline = attr(com.google.android.material.R.attr.colorOutline, 0xFF74777F.toInt()),
                error = attr(androidx.appcompat.R.attr.colorError, 0xFFB3261E.toInt())
            )
        }
    }
}

/**
 * A static local: readers are not tracked one by one, so a new value recomposes the whole provided
 * subtree. Here it changes only when the context does.
 */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(
        primary = Color(0xFF1E5EB8),
        onPrimary = Color.White,
        primaryContainer = Color(0xFFD6E3FF),
        surface = Color.White,
        onSurface = Color(0xFF1B1B1F),
        onSurfaceVariant = Color(0xFF44474F),
        outline = Color(0xFF74777F),
        error = Color(0xFFB3261E)
    )
}

/**
 * Wraps compose content of the app's screens: gives it the colours of the current theme.
 */
@Composable
fun ComposeAppTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Keyed on the context, so the attributes are read once per context rather than on every
    // recomposition; another LocalContext reads them again.
    val colors = remember(context) { AppColors.fromContext(context) }
    // Handles use the primary colour, and the selected-text highlight uses the same colour at 40%
    // opacity.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.primary,
            backgroundColor = colors.primary.copy(alpha = 0.4f)
        ),
        content = content
    )
}
