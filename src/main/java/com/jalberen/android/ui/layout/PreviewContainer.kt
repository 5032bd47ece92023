package com.jalberen.android.ui.layout

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.jalberen.android.ui.theme.AppTheme

/** Themes a preview and lays it on the theme's background. */
@Composable
fun PreviewContainer(content: @Composable () -> Unit) {
    AppTheme { Surface(content = content) }
}
