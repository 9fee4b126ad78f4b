package com.app.tgtg.activities.tabdiscover.discoverbuckets

import androidx.lifecycle.ViewModel
import app.data2.UserRepository

/**
 * Holds only the user repository; it declares no members or behaviour.
 */
class NotLiveHereViewModel(
    private val userRepository: UserRepository
) : ViewModel() {
    /** Where the card reads the app settings from (the user repository keeps them). */
    val settingsRepository: UserRepository
        get() = userRepository
}
