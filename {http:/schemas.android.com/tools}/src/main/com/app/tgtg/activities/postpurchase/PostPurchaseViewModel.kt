package com.app.tgtg.activities.postpurchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.tgtg.model.remote.UserData

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.ui.dispatch.PurchaseResultData
import app.data2.UserRepository
import tracking.EventTrackingManager

class PostPurchaseViewModel(
    val savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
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
    val steps: ArrayList<PurchaseResultData> = if (savedStateHandle.get<Boolean>("IS_DONATION") ?: false) {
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
    }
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
            // Emits the next pending step
            steps.removeFirstOrNull()?.let { resultEvents.emit(it) }
        }
    }
}
