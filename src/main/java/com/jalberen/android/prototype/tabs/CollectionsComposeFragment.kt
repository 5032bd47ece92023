/*
 * Hosts a Compose screen that lists collections inside a view-binding root, with a floating button
 * that opens a dialog for naming a new one. Dagger injects the view-model factory in onCreate, and
 * the lazy viewModel is first read later, inside the composed content. The screen draws one of
 * three states (empty, loading or a list) from the view model's state flow. A Compose state flag
 * on the fragment shows or hides the create dialog, and the entered name is passed to
 * viewModel.createCollection. The binding exists only between onCreateView and onDestroyView.
 */
package com.jalberen.android.prototype.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalberen.android.prototype.R
import com.jalberen.android.prototype.databinding.ViewComposeBinding
import com.jalberen.android.prototype.util.ktx.getTabModel
import com.jalberen.android.prototype.util.ktx.onTopBarAction
import com.jalberen.android.prototype.util.ktx.openCollection
import com.jalberen.android.ui.atoms.AppDivider
import com.jalberen.android.ui.atoms.MainConfigTopBar
import com.jalberen.android.ui.components.CollectionListItem
import com.jalberen.android.ui.components.LoadingView
import com.jalberen.android.ui.components.TextInputDialog
import com.jalberen.android.ui.layout.EmptyView
import com.jalberen.android.ui.theme.AppTheme
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CollectionsComposeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view reference
     * while it has no view.
     */
    private var binding: ViewComposeBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, which must come after injection in onCreate, or reading the lateinit
     * viewModelFactory throws.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CollectionsComposeViewModel::class.java]
    }
    /**
     * Backed by Compose state, so changing it from the button or the dialog recomposes the content
     * and shows or hides the dialog.
     */
    private var showCreateDialog by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any code reads viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tags later crash reports with this fragment's class name under the key "view".
        FirebaseCrashlytics.getInstance().setCustomKey("view", javaClass.simpleName)
        // Passes false for attaching because the fragment manager adds the returned view to the
        // container itself.
        return ViewComposeBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    @OptIn(ExperimentalFoundationApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without composing anything if the binding is already gone.
        val binding = this@CollectionsComposeFragment.binding ?: return
        binding.root.setContent {
            AppTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        val title = getTabModel()
                        if (title != null) {
                            // The top bar is drawn only when getTabModel gives a non-null value,
                            // and its actions go to onTopBarAction.
                            MainConfigTopBar(title, { action -> onTopBarAction(action) })
                        }
                    },
                    floatingActionButton = {
                        FloatingActionButton(onClick = { showCreateDialog = true }) {
                            Icon(
                                Icons.Default.Add,
                                contentDescription = null,
                            )
                        }
                    },
                ) { paddingValues ->

                    when (val state = viewModel.state.collectAsStateWithLifecycle().value) {
                        // collectAsStateWithLifecycle collects only while the lifecycle is active,
                        // and each new state recomposes this branch.
                        CollectionsComposeViewModel.State.Empty -> {
                            EmptyView(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize(),
                                titleRes = R.string.library_empty_heading_collection_list,
                                subtitleRes = R.string.library_empty_message_collection_list
                            )
                        }
                        CollectionsComposeViewModel.State.Loading -> {
                            // Unlike the other branches, this gets no Scaffold padding or size
                            // modifier.
                            LoadingView()
                        }
                        is CollectionsComposeViewModel.State.Content -> {
                            // The Scaffold padding keeps the list clear of the top bar.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxWidth(),
                            ) {
                                // stickyHeader needs the ExperimentalFoundationApi opt-in; it
                                // keeps a divider pinned above the rows while the list scrolls.
                                stickyHeader {
                                    AppDivider()
                                }
                                // Each row is followed by a divider, and with the header divider
                                // every row is enclosed. For example, three items give four
                                // dividers.
                                items(state.items) { item ->
                                    CollectionListItem(item = item, onClick = { openCollection(item) })
                                    AppDivider()
                                }
                            }
                        }
                    }

                    // Placed after the when, so the dialog is drawn over whichever state branch is
                    // showing.
                    if (showCreateDialog) {
                        TextInputDialog(
                            title = stringResource(R.string.collectioncreate_heading),
                            message = stringResource(R.string.collectioncreate_message),
                            inputLabel = stringResource(R.string.collectioncreate_label_name),
                            confirmButtonTitle = stringResource(R.string.collectioncreate_button),
                            onConfirm = { viewModel.createCollection(it) },
                            onDismiss = { showCreateDialog = false },
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be released while the fragment
        // lives on.
        binding = null
    }
}
