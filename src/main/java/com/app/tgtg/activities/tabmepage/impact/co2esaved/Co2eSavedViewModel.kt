package com.app.tgtg.activities.tabmepage.impact.co2esaved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.UserRepository
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * Backs the CO2e saved screen with the user repository and the event tracker.
 */
class Co2eSavedViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    // What the avoided CO2e equals in everyday terms, once loaded.
    val equivalents = MutableLiveData<DranoNiaResponse>()

    // Starts true, as the screen loads as soon as it opens.
    val isLoading = MutableLiveData(true)

    val failed = MutableLiveData(false)

    fun load() {
        isLoading.value = true
        failed.value = false
        viewModelScope.launch {
            val result = userRepository.apiService.getDranoNia(userRepository.currentUser().userId)
            result.onSuccess { equivalents.value = it }
            failed.value = result.isFailure
            isLoading.value = false
        }
    }
}
