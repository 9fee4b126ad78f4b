package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.UserRepository
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.MobileUserReferral
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * Backs the invite friends screen; the screen's extras are read from savedStateHandle.
 */
class InviteFriendsViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    /** The tracker, under the name the share step uses. */
    val eventTracking: EventTrackingManager get() = eventTrackingManager

    /** The user's referral, once refreshed from the backend (null when the user has none). */
    val referral = MutableLiveData<MobileUserReferral?>()

    val isLoading = MutableLiveData(false)

    /** Refreshes the user and publishes the referral it carries. */
    fun load() {
        isLoading.value = true
        viewModelScope.launch {
            referral.value = userRepository.loadReferral()
            isLoading.value = false
        }
    }

    /** Who sends the invite, as the share text names them: the user's name, else "a friend". */
    fun format(context: Context): String =
        userRepository.referral().name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.user_referral_invite_friend_sender)
}
