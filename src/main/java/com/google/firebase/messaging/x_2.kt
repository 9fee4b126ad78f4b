/*
 * Hilt ViewModelComponentBuilder. savedStateHandle must be called before build, which passes the
 * stored handle, together with the two parent components, into ViewModelComponentImpl; the
 * lifecycle passed in is ignored.
 */
package com.google.firebase.messaging

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityRetainedComponentImpl
import app.di.AppSingletonProvider
import app.di.ViewModelComponentImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/** Builds the view-model component of one view model from its saved state. */
class x_2(
    private val singletonC: AppSingletonProvider,
    private val activityRetainedC: ActivityRetainedComponentImpl,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * checkNotNull throws IllegalStateException with the message savedStateHandle when build runs
     * before a handle was set.
     */
    override fun build(): ViewModelComponent =
        ViewModelComponentImpl(singletonC, activityRetainedC, checkNotNull(savedStateHandle) { "savedStateHandle" })
}
