package com.app.tgtg.activities.main.fragments.profile

import androidx.lifecycle.ViewModel
import app.ui2.ServerHolder as ApplicationConfig
import kotlinx.coroutines.flow.MutableStateFlow
import app.activities.base.Margins
import app.data2.ProfileRepository
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * applicationConfig is only a constructor parameter and is not kept as a property.
 */
class ProfileViewModel(
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val eventTrackingManager: EventTrackingManager,
    applicationConfig: ApplicationConfig,
) : ViewModel() {

    private var profileState: Margins? = null

    private val _avatar = MutableStateFlow<Any?>(null)
    /**
     * The mutable flow itself is exposed, so collectors can also write to it. Both flows start at
     * null.
     */
    val avatar = _avatar

    private val _signOut = MutableStateFlow<Any?>(null)
    val signOut = _signOut
}
