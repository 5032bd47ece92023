/*
 * Draws a bold section title on the backdrop colour, bottom-aligned in a 48dp band, then a divider
 * emitted as a separate sibling, so where the divider lands depends on the layout that calls
 * TextHeader.
 */
package com.jalberen.android.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalberen.android.ui.atoms.AppDivider
import com.jalberen.android.ui.theme.LocalColors

@Composable
fun TextHeader(modifier: Modifier = Modifier, title: String) {

    // Backdrop-coloured wrapper; the title is bottom-aligned within a 48dp high area
    Box(Modifier.background(LocalColors.current.backdrop)) {
        // The caller's modifier goes on the Text, not the Box, so it shapes only the title while
        // the backdrop wraps it. wrapContentHeight(Bottom) after height(48.dp) keeps the text's
        // own height at the band's bottom, and the padding leaves 8dp below it and 16dp on each
        // side.
        Text(
            modifier = modifier
                .height(48.dp)
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 8.dp)
                .padding(horizontal = 16.dp),
            text = title,
            style = MaterialTheme.typography.subtitle2.copy(
                color = LocalColors.current.onBackdrop,
                fontWeight = FontWeight.Bold
            )
        )
    }
    AppDivider()
}
