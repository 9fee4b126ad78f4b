package com.app.tgtg.activities.postpurchase.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager

class PhonePromptViewModel(val userRepository: UserRepository,
eventTrackingManager: EventTrackingManager
) : ViewModel() {
    /**
     * Both holders are created on first access; the fragment writes eventFlow directly.
     */
    val eventFlow: MutableLiveData<PhonePromptContract.Event> by lazy { MutableLiveData() }
    val resultFlow: MutableLiveData<PhonePromptContract.Result> by lazy { MutableLiveData() }
}
