package com.jalberen.android.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the backdrop that headers and empty states sit on. */
data class AppColors(val backdrop: Color, val onBackdrop: Color, val backdropMuted: Color)

val LocalColors = staticCompositionLocalOf {
    AppColors(backdrop = Color(0xFFECEFF8), onBackdrop = Color(0xFF1F2433), backdropMuted = Color(0xFF5F6578))
}

/** Switches for parts of the kit that a product shows or hides. */
class Flags(val visible: Visible) {
    class Visible(val emptyBottomImage: Boolean)
}

object AppStyle {
    val appColors: AppColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val flags = Flags(Flags.Visible(emptyBottomImage = true))
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(primary = Color(0xFF3F51B5), secondary = Color(0xFFFFC107)), content = content)
}
