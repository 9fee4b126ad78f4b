package com.app.tgtg.customview.serverselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.ServerHolder
import app.data2.AppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class ServerSelectorViewModel(
    private val appRepository: AppRepository,
    private val applicationConfig: ServerHolder,
) : ViewModel() {

    /**
     * Seeded once from applicationConfig.server. Later changes to that property are not picked up
     * here.
     */
    private val selectedServer = MutableStateFlow(applicationConfig.server)
    val selectedServerState = selectedServer.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost, and emit
     * waits for an active collector.
     */
    private val _events = MutableSharedFlow<ErrorDialogEvent>()
    val events = _events.asSharedFlow()

    // A StateFlow is hot and will always emit the latest status to new subscribers so you don't have to think of resending it
    val uiState = appRepository.preferencesStorage
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )
}
