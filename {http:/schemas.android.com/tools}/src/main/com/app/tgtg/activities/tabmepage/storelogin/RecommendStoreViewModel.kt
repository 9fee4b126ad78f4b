package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.ContactUsRepository
import app.data2.UserRepository
import app.util.ValueHolder
import tracking.EventTrackingManager

/**
 * Holds the recommend-a-store form; the recommendation goes out as a consumer support request.
 * loadingState, successState and errorEvents carry one-off events wrapped in ValueHolder.
 */
class RecommendStoreViewModel(
    val tracker: EventTrackingManager,
    val userRepository: UserRepository,
    val supportRepository: ContactUsRepository,
) : ViewModel() {

    var storeName = ""
    var contactName = ""
    var phoneNumber = ""
    var email = ""
    var website = ""

    val loadingState = MutableLiveData<ValueHolder>()
    val successState = MutableLiveData<ValueHolder>()
    val errorEvents = MutableLiveData<ValueHolder>()
}
