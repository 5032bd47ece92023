/*
 * Shows a centred error state: a decorative image, a fixed error heading, an optional message line
 * and a retry button that calls the caller's onRetry. The caller's modifier is extended with
 * fillMaxSize, so the view takes all the space its parent offers and the content column sits in
 * the middle of it.
 */
package com.jalberen.android.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalberen.android.ui.R
import com.jalberen.android.ui.atoms.AppTextButton

/**
 * This display can be used as full screen to display any errors.
 *
 * @param modifier
 * @param message optional error message
 * @param onRetry an action to be performed on retry button click
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    message: String? = null,
    onRetry: () -> Unit
) {
    // fillMaxSize is appended after the caller's modifier, so size constraints the caller sets
    // earlier in the chain still bound it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            Image(
                modifier = Modifier.size(160.dp),
                painter = painterResource(id = R.drawable.decor_empty0),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(text = stringResource(R.string.browse_empty_heading_error), style = MaterialTheme.typography.h2)
            // When message is null nothing is emitted here, and the 12dp spacer follows the
            // heading directly.
            message?.let {
                Text(text = message, style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Normal))
            }
            Spacer(modifier = Modifier.height(12.dp))

            // onRetry is passed as is; the view keeps no state, so a retry only changes the screen
            // if the caller renders something else.
            AppTextButton(
                modifier = Modifier.width(200.dp),
                onClick = onRetry,
                text = stringResource(R.string.browse_empty_button_retry)
            )
        }
    }
}
