package com.app.tgtg.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AppRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class BaseActivityViewModel(
    private val appRepository: AppRepository
) : ViewModel() {

    /**
     * Eager sharing starts collecting when the view model is built; null means no count has
     * arrived yet.
     */
    val stateFlow = appRepository
        .favouriteCountFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
