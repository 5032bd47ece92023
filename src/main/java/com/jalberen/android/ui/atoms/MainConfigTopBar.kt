package com.jalberen.android.ui.atoms

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalberen.android.ui.R

/** What the main screens' top bar asks its screen to do. */
enum class TopBarAction { Settings }

/** The main screens' top bar: the screen's title and its config action. */
@Composable
fun MainConfigTopBar(title: String, onAction: (TopBarAction) -> Unit) {
    TopAppBar(
        title = { Text(title) },
        actions = {
            IconButton(onClick = { onAction(TopBarAction.Settings) }) {
                Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.topbar_action_settings))
            }
        },
    )
}
