package com.app.tgtg.activities.tabmepage.userreferral

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * Backs the invite friends screen; the screen's extras are read from savedStateHandle.
 */
class InviteFriendsViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
