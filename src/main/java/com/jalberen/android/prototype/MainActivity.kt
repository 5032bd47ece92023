/*
 * Starts the app by adding the Collections tab fragment to the activity's content view, with the
 * tab's title string passed in its arguments under ARG_TAB_MODEL.
 */
package com.jalberen.android.prototype

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.jalberen.android.prototype.tabs.CollectionsComposeFragment
import com.jalberen.android.prototype.util.ktx.ARG_TAB_MODEL

/** The launcher activity: hosts the Collections tab and hands it its tab model. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the tab itself,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val tab = CollectionsComposeFragment()
            tab.arguments = bundleOf(ARG_TAB_MODEL to getString(R.string.tab_collections))
            supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commit()
        }
    }
}
