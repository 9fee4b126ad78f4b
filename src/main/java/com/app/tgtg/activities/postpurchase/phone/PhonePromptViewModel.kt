package com.app.tgtg.activities.postpurchase.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager
import util.Event

class PhonePromptViewModel(val userRepository: UserRepository,
eventTrackingManager: EventTrackingManager
) : ViewModel() {
    /**
     * Both holders are created on first access; the fragment writes eventFlow directly.
     */
    val eventFlow: MutableLiveData<PhonePromptContract.Event> by lazy { MutableLiveData() }
    val resultFlow: MutableLiveData<PhonePromptContract.Result> by lazy { MutableLiveData() }

    /** Whether a number checked and sent by the prompt's click listener was saved, once per answer. */
    val phoneUpdated: Lazy<MutableLiveData<Event<Boolean>>> = lazy { MutableLiveData() }

    /** Why sending that number failed, once per failure. */
    val phoneUpdateError: Lazy<MutableLiveData<Event<Throwable>>> = lazy { MutableLiveData() }
}
