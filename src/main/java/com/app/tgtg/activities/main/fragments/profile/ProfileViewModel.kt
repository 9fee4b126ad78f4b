package com.app.tgtg.activities.main.fragments.profile

import androidx.lifecycle.ViewModel
import app.ui2.ServerHolder as ApplicationConfig
import kotlinx.coroutines.flow.MutableStateFlow
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import app.activities.base.Margins
import app.data2.ProfileRepository
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * applicationConfig is only a constructor parameter and is not kept as a property.
 */
class ProfileViewModel(
    val userRepository: UserRepository,
    val profileRepository: ProfileRepository,
    val eventTrackingManager: EventTrackingManager,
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

    /** The signed-in user's repository, under the name the profile screen reads it by. */
    val userManager: UserRepository
        get() = userRepository

    /** The user's name shown in the profile header; filled on every resume. */
    val userName = MutableStateFlow<String?>(null)

    /** The last loaded profile page (orders, CO2e and money saved); null until one loads. */
    val profilePage = MutableStateFlow<ProfilePageResponse?>(null)

    /** Whether the main screen is in business mode; loyalty card and badges hide while it is on. */
    val businessMode = MutableStateFlow(false)
}
