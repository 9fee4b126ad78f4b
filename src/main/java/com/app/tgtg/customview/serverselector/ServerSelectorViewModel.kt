package com.app.tgtg.customview.serverselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.ServerHolder
import app.data2.AppRepository
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ServerSelectorViewModel(
    val appRepository: AppRepository,
    val applicationConfig: ServerHolder,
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
    private val _events = MutableSharedFlow<Boolean>()
    val events = _events.asSharedFlow()

    /** The dialog's answer: true confirms the chosen server, false cancels. */
    val eventFlow: MutableSharedFlow<Boolean> get() = _events

    fun selectServer(server: Server) {
        selectedServer.value = server
    }

    // A StateFlow is hot and will always emit the latest status to new subscribers so you don't have to think of resending it
    val uiState = appRepository.preferencesStorage
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /** The chosen server, as the compiled screen (app.ui.screens.ScreenContent's last kind) reads it. */
    val d get() = selectedServerState

    /** The servers to choose from (null until the list has loaded), as the compiled screen reads them. */
    val g: kotlinx.coroutines.flow.StateFlow<List<Server>?> =
        uiState.map { it?.environments }.stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value?.environments)
}
