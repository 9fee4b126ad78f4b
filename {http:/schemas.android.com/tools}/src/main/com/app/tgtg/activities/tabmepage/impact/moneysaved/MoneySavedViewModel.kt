package com.app.tgtg.activities.tabmepage.impact.moneysaved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.util.ValueHolder
import tracking.EventTrackingManager

/**
 * State of the money saved screen. MoneySavedLoader fills it: the response goes to
 * moneySavedData, a failure to error, and isLoading is cleared either way.
 */
class MoneySavedViewModel(
    val repository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    val moneySavedData = MutableLiveData<ValueHolder>()

    val error = MutableLiveData<ValueHolder>()

    // Starts true, as the screen loads the totals as soon as it opens.
    val isLoading = MutableLiveData(true)
}
