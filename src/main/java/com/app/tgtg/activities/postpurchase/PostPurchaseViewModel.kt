package com.app.tgtg.activities.postpurchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.tgtg.model.remote.UserData

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.ui.dispatch.PurchaseResultData
import app.ui.dispatch.PurchaseSteps
import app.data2.UserRepository
import tracking.EventTrackingManager
import app.AppPreferences

class PostPurchaseViewModel(
    val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    private val resultEvents = MutableSharedFlow<PurchaseResultData>()

    val resultFlow = resultEvents.asSharedFlow()

    val userData: UserData = userRepository.userData
    var isDispatching: Boolean = false

    /**
     * Steps are taken from the front, so list order is display order; donations skip the
     * notification and phone steps.
     */
    val steps: PurchaseSteps = PurchaseSteps(resultFlow, if (savedStateHandle.get<Boolean>("IS_DONATION") ?: false) {
        arrayListOf(
            PurchaseResultData.EMAIL_EXPLANATION,
            PurchaseResultData.EMAIL_PROMPT,
            PurchaseResultData.END
        )
    } else {
        arrayListOf(
            PurchaseResultData.NOTIFICATION_EXPLANATION,
            PurchaseResultData.EMAIL_EXPLANATION,
            PurchaseResultData.EMAIL_PROMPT,
            PurchaseResultData.PHONE_EXPLANATION,
            PurchaseResultData.PHONE_PROMPT,
            PurchaseResultData.END
        )
    })
    /**
     * A missing flag counts as false.
     */
    val isManufacture: Boolean
        get() = savedStateHandle.get<Boolean>("IS_MANUFACTURE") ?: false
    /**
     * Each call consumes exactly one step, whether it is shown or skipped; once END is taken the
     * list is empty and further calls emit nothing.
     */
    fun queue(withDelay: Boolean) {
        viewModelScope.launch {
            // The success screen's delayed hand-over leaves its animation time to finish.
            if (withDelay) delay(NEXT_STEP_DELAY_MS)
            // Emits the next pending step
            steps.removeFirstOrNull()?.let { resultEvents.emit(it) }
        }
    }

    /** The pending steps, taken from the front ([steps] under the name the queue coroutine reads). */
    val queue: ArrayList<PurchaseResultData>
        get() = steps

    /** The steps' flow as the queue coroutine writes it ([resultFlow] reads it). */
    internal val mutableSteps: MutableSharedFlow<PurchaseResultData>
        get() = resultEvents

    /** True once the last step, END, has left the queue: the flow is over. */
    fun isDone(): Boolean = PurchaseResultData.END !in steps

    /** The arguments the activity was started with, as the screens read them. */
    val savedState: SavedStateHandle
        get() = savedStateHandle

    /** True for a manufacturer-only purchase, which gets its own success screen. */
    fun isManufacturerOnly(): Boolean = isManufacture

    /** False while a share or dismiss is under way, so the success screen's buttons ignore taps. */
    val postPurchaseClickable = MutableStateFlow(true)

    fun setPostPurchaseClickable(clickable: Boolean) {
        postPurchaseClickable.value = clickable
    }

    /** Set once the success screen asked to move on, so a second tap does not skip a step. */
    var dismissRequested: Boolean = false

    /** Leaves the success screen for the first pending step. */
    fun dismiss(withDelay: Boolean) {
        queue(withDelay)
    }

    /** Closes the success screen: the flow goes on to its pending steps ([dismiss]). */
    fun closeFlow(withDelay: Boolean) = dismiss(withDelay)

    /** The donation success screen's continue: goes on to the pending steps. */
    fun showItemAvailableFragment() {
        queue(false)
    }

    /** The e-mail explanation's answer: yes opens the e-mail prompt, no skips it. */
    fun onEmailChoiceSelected(wantsEmail: Boolean) {
        if (!wantsEmail) steps.remove(PurchaseResultData.EMAIL_PROMPT)
        queue(false)
    }

    /** Skips the e-mail prompt (or leaves it) without saving an address. */
    fun navigateNext(withDelay: Boolean) {
        steps.remove(PurchaseResultData.EMAIL_PROMPT)
        queue(withDelay)
    }

    /** The phone explanation's yes: the phone prompt is the next step. */
    fun onOpenPhoneDialog() {
        queue(false)
    }

    /** The phone explanation's answer: yes opens the phone prompt, no declines giving a number. */
    fun onPhoneExplanationAnswered(wantsToGiveNumber: Boolean) {
        if (wantsToGiveNumber) onOpenPhoneDialog() else onPhoneRequestCancelled()
    }

    /**
     * Whether the phone prompt still has to be shown. Clearing it drops the prompt from the pending
     * steps and moves on, so the flow leaves the explanation or the prompt, whichever is showing.
     */
    var isPhonePromptRequired: Boolean = true
        private set

    fun setPhonePromptRequired(required: Boolean) {
        isPhonePromptRequired = required
        AppPreferences.setPhonePromptRequired(required)
        if (!required) {
            steps.remove(PurchaseResultData.PHONE_PROMPT)
            queue(false)
        }
    }

    /** The user declined to give a phone number: the prompt is not asked again. */
    fun onPhoneRequestCancelled() {
        AppPreferences.setPhonePromptShown(true)
        setPhonePromptRequired(false)
    }

    /**
     * The number typed in the prompt, taken with the country code already on the user (or the
     * suggested one); a blank number counts as declining.
     */
    fun onPhoneProvidedFromDialog(phoneNumber: String) {
        if (phoneNumber.isBlank()) {
            onPhoneRequestCancelled()
        } else {
            onPhoneProvided(phoneNumber.trim())
        }
    }

    /** Saves the number on the user, sends it to the backend, and ends the phone prompt. */
    fun onPhoneProvided(phoneNumber: String) {
        val user = userRepository.getUser()
        if (user.phoneCountryCode.isNullOrEmpty()) {
            user.phoneCountryCode = user.phoneCountryCodeSuggestion
        }
        user.phoneNumber = phoneNumber
        viewModelScope.launch {
            userRepository.updateUser()
        }
        AppPreferences.setPhonePromptShown(true)
        setPhonePromptRequired(false)
    }

    companion object {
        /** How long a delayed step waits, in ms. */
        const val NEXT_STEP_DELAY_MS: Long = 500L
    }
}
