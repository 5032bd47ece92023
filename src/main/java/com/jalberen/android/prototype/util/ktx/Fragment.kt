package com.jalberen.android.prototype.util.ktx

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.jalberen.android.domain.model.Collection
import com.jalberen.android.prototype.tabs.CollectionFragment
import com.jalberen.android.ui.atoms.TopBarAction

/** The key of the tab model (the tab's title) that the host puts in a tab's arguments. */
const val ARG_TAB_MODEL = "tab_model"

/** The tab model that the host handed this fragment, or null for a screen without a top bar. */
fun Fragment.getTabModel(): String? = arguments?.getString(ARG_TAB_MODEL)

/** The app has no settings screen of its own, so its config action opens the system's page for it. */
fun Fragment.onTopBarAction(action: TopBarAction) {
    when (action) {
        TopBarAction.Settings -> startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }
}

/** Shows [item] in this fragment's place; Back returns here. */
fun Fragment.openCollection(item: Collection) {
    parentFragmentManager.beginTransaction()
        .replace(id, CollectionFragment().apply { arguments = bundleOf(CollectionFragment.ARG_NAME to item.name) })
        .addToBackStack(null)
        .commit()
}
