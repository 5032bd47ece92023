package com.jalberen.android.prototype.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalberen.android.domain.model.Collection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/** The Collections tab's state, over the collections that the app keeps. */
class CollectionsComposeViewModel(private val collections: MutableStateFlow<List<Collection>>) : ViewModel() {

    sealed interface State {
        data object Empty : State
        data object Loading : State
        data class Content(val items: List<Collection>) : State
    }

    /** Loading until the collections are read, then Empty or Content in the order they were made. */
    val state = collections
        .map { if (it.isEmpty()) State.Empty else State.Content(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, State.Loading)

    fun createCollection(name: String) {
        collections.update { it + Collection(name) }
    }
}
