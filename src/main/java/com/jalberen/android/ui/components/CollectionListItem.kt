/*
 * Renders a collection as a full-width row that shows its name and reports taps through onClick.
 */
package com.jalberen.android.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalberen.android.domain.model.Collection

/** A collection's row: its name, the whole row clickable. */
@Composable
fun CollectionListItem(item: Collection, onClick: () -> Unit) {
    // clickable is applied before padding, so the 16dp padding is part of the tap area too.
    Text(item.name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
