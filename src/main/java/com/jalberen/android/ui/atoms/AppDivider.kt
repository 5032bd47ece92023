/*
 * Wraps Material's Divider so that screens draw dividers through one app-level composable.
 */
package com.jalberen.android.ui.atoms

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    Divider(modifier)
}
