package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent
import app.ui.consent.ConsentUpdateCoroutine
import consent.TrackingConsentUpdateAction
import app.data2.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import trackingsettings.SetTrackingEnabledJob
import app.TrackingSettingsJob
import app.TrackingSettingsRepository
import java.io.Serializable

/**
 * Holds the consent state for the tracking screens and applies the user's choice to the stored
 * settings and the tracking SDK.
 */
class TrackingConsentViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val trackingSettingsManager: TrackingSettingsRepository,
    val trackingScreenUUID: String,
    val deviceCountry: String,
) : ViewModel() {
    val consentLiveData = MutableLiveData<Boolean>()

    init {
        // Starts from the stored marketing setting so the screen shows the current choice.
        consentLiveData.value = trackingSettingsManager.isMarketingAllowed
    }

    fun updateConsent() {
        viewModelScope.launch(block = ConsentUpdateCoroutine(this, null))
    }

    /**
     * If the key is absent, the screen is treated as not opened at app start.
     */
    fun isFromAppStart() = savedStateHandle.get<Boolean>("IS_FROM_APP_START") ?: false

    fun setTrackingEnabled(value: Boolean) {
        // Blocks the calling thread until the setting is stored. LiveData.setValue must run on the
        // main thread, so this call blocks the main thread.
        runBlocking(block = SetTrackingEnabledJob(trackingSettingsManager, value, null))
        consentLiveData.value = value
    }

    fun enableTracking() {
        runBlocking(block = TrackingSettingsJob(trackingSettingsManager, true, null))
    }

    fun trackEvent(event: TrackingEvent, key: AnalyticsParam, value: Any) {
        eventTrackingManager.trackEvent(
            event,
            key, value as Serializable
        )
    }

    /** Set once the user's answer has been stored; kept across process death. */
    private var consentHandled: Boolean
        get() = savedStateHandle.get<Boolean>("CONSENT_HANDLED") ?: false
        set(value) {
            savedStateHandle["CONSENT_HANDLED"] = value
        }

    /** An answer is still owed while the screen was opened at app start and none was stored yet. */
    fun isConsentPending() = isFromAppStart() && !consentHandled

    fun setConsentGiven(given: Boolean) = setTrackingEnabled(given)

    /** Marks the tracking settings as saved and applies the stored consent to the trackers. */
    fun saveConsent() {
        enableTracking()
        submitConsent()
    }

    /** Sends the stored consent to the user's account. */
    fun syncConsent() = updateConsent()

    fun markConsentHandled() {
        consentHandled = true
    }

    /** The consent dialog's switch: the choice is applied at once; the dialog's save button stores it. */
    fun onToggleChanged(allowed: Boolean) = setConsentGiven(allowed)

    /** The settings page's save button: stores, applies and sends the switch's state. */
    fun onConsentChanged(allowed: Boolean) {
        setConsentGiven(allowed)
        saveConsent()
        syncConsent()
        markConsentHandled()
    }

    fun submitConsent() {
        // Re-reads the consent state and switches the tracking SDK on or off to match it.
        val manager = eventTrackingManager
        val wasEnabled = manager.isTrackingEnabled
        val enabled = manager.consentSettings.isConsentGiven()
        manager.isTrackingEnabled = enabled
        // The listener fires only when the enabled state actually changes.
        if (wasEnabled != enabled) {
            manager.consentListener.onConsentChanged(enabled)
        }
        val sdkController = manager.trackingSdkController
        // The SDK is switched on every submit, even when the state is unchanged.
        if (manager.isTrackingEnabled) {
            sdkController.enable()
        } else {
            sdkController.disable()
        }
        manager.setUserProperties(userRepository.getUser(), userRepository.getAppSettings())

        viewModelScope.launch(block = TrackingConsentUpdateAction(this, null))
    }
}
