package com.app.tgtg.activities.helpdesk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.util.ValueHolder
import helpdesk.HelpCenterContent
import helpdesk.HelpCenterRequest
import helpdesk.HelpDeskQuestion
import tracking.EventTrackingManager

/**
 * Shared by the help center fragments of one activity. helpCenterRequest is the section being
 * shown (null until one is chosen), selectedQuestion the question opened from it. Navigation goes
 * out through viewEffectLiveData, each destination wrapped in ValueHolder so it is handled once.
 */
class HelpCenterViewModel(
    val savedStateHandle: SavedStateHandle,
    val settingsRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val helpCenterContent: HelpCenterContent,
) : ViewModel() {

    var helpCenterRequest: HelpCenterRequest? = null

    var selectedQuestion: HelpDeskQuestion? = null

    val viewEffectLiveData = MutableLiveData<ValueHolder>()

    /**
     * The questions of the current section; empty while no section is chosen.
     */
    val questions: List<HelpDeskQuestion>
        get() = helpCenterRequest?.questions.orEmpty()

    fun navigate(destination: Any) {
        viewEffectLiveData.value = ValueHolder(destination)
    }
}
