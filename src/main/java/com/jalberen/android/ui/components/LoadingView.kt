/*
 * Fills the space it is given and centres an indeterminate progress spinner in it.
 */
package com.jalberen.android.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingView() {
    // fillMaxSize makes the Box cover the whole area, so Center puts the spinner in the middle of
    // that area rather than at its top-left.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
