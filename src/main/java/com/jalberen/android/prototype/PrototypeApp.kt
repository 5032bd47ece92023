package com.jalberen.android.prototype

import android.app.Application
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.jalberen.android.domain.model.Collection
import com.jalberen.android.prototype.tabs.CollectionsComposeFragment
import com.jalberen.android.prototype.tabs.CollectionsComposeViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.flow.MutableStateFlow
import splitties.init.injectAsAppCtx

/** Sets splitties' appCtx and injects the app's screens by hand, without generated Dagger code. */
class PrototypeApp : Application(), HasAndroidInjector {

    /** The library's collections, kept in memory while the app runs. */
    private val collections = MutableStateFlow(emptyList<Collection>())

    private val viewModelFactory = viewModelFactory {
        initializer { CollectionsComposeViewModel(collections) }
    }

    override fun onCreate() {
        super.onCreate()
        injectAsAppCtx()
    }

    override fun androidInjector() = AndroidInjector<Any> { instance ->
        (instance as CollectionsComposeFragment).viewModelFactory = viewModelFactory
    }
}
