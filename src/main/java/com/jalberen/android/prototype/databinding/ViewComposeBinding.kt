package com.jalberen.android.prototype.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.jalberen.android.prototype.R

/** The binding of layout `view_compose`, written as view binding would generate it. */
class ViewComposeBinding private constructor(val root: ComposeView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ViewComposeBinding(inflater.inflate(R.layout.view_compose, parent, false) as ComposeView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
