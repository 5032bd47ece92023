/*
 * Shows one collection's name as a header on a full-screen themed surface, drawn in a ComposeView
 * whose name comes from the fragment's arguments under ARG_NAME.
 */
package com.jalberen.android.prototype.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.jalberen.android.prototype.databinding.ViewComposeBinding
import com.jalberen.android.ui.components.TextHeader
import com.jalberen.android.ui.theme.AppTheme

/** One collection's screen, opened from the Collections tab; Back returns to it. */
class CollectionFragment : Fragment() {

    /**
     * The view is not attached here; the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ViewComposeBinding.inflate(inflater, container, false).root.apply {
            // A missing name shows an empty header instead of failing, but requireArguments still
            // throws if no arguments were set at all.
            val name = requireArguments().getString(ARG_NAME).orEmpty()
            setContent {
                AppTheme {
                    Surface(Modifier.fillMaxSize()) { Column { TextHeader(title = name) } }
                }
            }
        }

    companion object {
        /**
         * openCollection stores the name under this key, so both sides must use the same constant.
         */
        const val ARG_NAME = "name"
    }
}
