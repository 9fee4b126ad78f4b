package com.app.tgtg.activities.tabmepage.settings

import androidx.lifecycle.ViewModel
import app.data2.AuthService
import app.data2.UserRepository
import app.ui2.ServerHolder
import tracking.EventTrackingManager
import widgetupdate.FavouriteWidgetRepository

/**
 * Backs the settings screen, from which the user signs out.
 */
class SettingsViewModel(
    val userRepository: UserRepository,
    val authService: AuthService,
    val analytics: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val serverHolder: ServerHolder,
) : ViewModel() {

    /**
     * Signs out, then refreshes the favourites widget so it no longer shows the user's stores.
     */
    suspend fun logOut() {
        authService.logout()
        favouriteWidgetRepository.refreshWidget()
    }
}
