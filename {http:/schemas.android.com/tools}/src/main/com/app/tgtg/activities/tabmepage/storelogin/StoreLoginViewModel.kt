package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.AppRepository
import app.data2.StoreRepository
import app.data2.UserRepository
import app.ui2.ExperimentManager
import app.util.ValueHolder
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import tracking.EventTrackingManager

/**
 * Shared by the store login fragments. The one-off events (navigation ids, loading, errors,
 * signup result) are wrapped in ValueHolder so each is handled once.
 */
class StoreLoginViewModel(
    val countryRepository: AppRepository,
    val tracker: EventTrackingManager,
    val userRepository: UserRepository,
    val storeRepository: StoreRepository,
    val experimentManager: ExperimentManager,
) : ViewModel() {

    val navigationEvents = MutableLiveData<ValueHolder>()
    val loadingEvents = MutableLiveData<ValueHolder>()
    val errorEvents = MutableLiveData<ValueHolder>()
    val signupSuccess = MutableLiveData<ValueHolder>()

    val countriesData = MutableLiveData<List<Country>?>()
    var selectedCountry: Country? = null

    val onboardingSettings = MutableSharedFlow<MyStoreOnboardingSettingsResponse>()

    // Fields of the store signup form.
    var name = ""
    var email = ""
    var countryCode = ""
    var phone = ""
    var postalCode = ""

    /**
     * Sends the signup form. A failure is published to errorEvents and gives false.
     */
    suspend fun signup(): Boolean {
        val phoneNumber = if (countryCode.isNotEmpty() && phone.isNotEmpty()) "+$countryCode$phone" else null
        val request = SelfOnboardRequest(storeName = name, email = email, phone = phoneNumber)
        return storeRepository.apiService.selfOnboard(request)
            .onFailure { errorEvents.postValue(ValueHolder(it)) }
            .isSuccess
    }

    suspend fun saveUserData(userData: UserData): Result<UserData> = userRepository.update(userData)
}
