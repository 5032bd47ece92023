/*
 * Provides a text-only button that shows one label and passes the click handler and modifier
 * through to a Material TextButton.
 */
package com.jalberen.android.ui.atoms

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppTextButton(modifier: Modifier = Modifier, onClick: () -> Unit, text: String) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.background)
    ) {
        Text(text = text)
    }
}
