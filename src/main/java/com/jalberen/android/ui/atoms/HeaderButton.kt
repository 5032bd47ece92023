/*
 * Draws a compact pill-shaped button labelled from a string resource in the theme's secondary
 * colours, plus a preview composable that shows it with the view-all label and a no-op click.
 */
package com.jalberen.android.ui.atoms

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalberen.android.ui.R
import com.jalberen.android.ui.layout.PreviewContainer

@Composable
fun HeaderButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier
            .wrapContentHeight()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colors.secondary,
    ) {
        // The fixed 22dp height keeps the pill compact, and the label is centred both ways within
        // it.
        Box(Modifier.height(22.dp)) {
            Text(
                text = stringResource(textRes),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp),
                style = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSecondary,
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 1
            )
        }
    }
}

@Composable
fun ViewAllPreview() {
    PreviewContainer {
        HeaderButton(textRes = R.string.home_list_view_all) {}
    }
}
