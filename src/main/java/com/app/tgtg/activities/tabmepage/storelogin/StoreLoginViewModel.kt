package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import storelogin.saveUserDataCoroutine
import storelogin.storeSignupCoroutine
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

    val onboardingSettings = MutableSharedFlow<MyStoreOnboardingSettingsResponse>(replay = 1)

    /** The onboarding settings, as the compiled web sign-up (app.ui.screens.ScreenContent kind 20) reads them. */
    val g: kotlinx.coroutines.flow.StateFlow<MyStoreOnboardingSettingsResponse?> =
        onboardingSettings.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, null)

    /** The signed-up store's address once the web sign-up reports it; then the main screen opens at My Store. */
    val i = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    // Fields of the store signup form.
    var name = ""
    var email = ""
    var countryCode = ""
    var phone = ""
    var postalCode = ""

    // The store signup form keeps the user's own phone number here; "phone" is the recommend form's.
    var phoneNumber: String? = null

    /** The country chosen in the signup form. */
    var country: Country?
        get() = selectedCountry
        set(value) { selectedCountry = value }

    /** The country code of [phoneNumber], without "+". */
    var phoneCountryCode: String
        get() = countryCode
        set(value) { countryCode = value }

    /** The countries the signup form offers, published once loaded. */
    val lazyState: LiveData<List<Country>?> get() = countriesData

    /** The signup results, each a ValueHolder of Boolean (true when the store was signed up). */
    val state: Flow<ValueHolder?> = signupSuccess.asFlow()

    val eventTracker: EventTrackingManager get() = tracker

    val loadingState: MutableLiveData<ValueHolder> get() = loadingEvents

    /** Sends the signup form; loading ends and [state] gets the result. */
    suspend fun signUpStore() = storeSignupCoroutine(this)

    /** Saves the user's changed contact details; a failure goes to errorEvents. */
    suspend fun updateUser(user: UserData) = saveUserDataCoroutine(this, user)

    /**
     * Sends the signup form. A failure is published to errorEvents and gives false.
     */
    suspend fun signup(): Boolean {
        val number = phoneNumber.orEmpty().ifEmpty { phone }
        val phoneNumber = if (countryCode.isNotEmpty() && number.isNotEmpty()) "+$countryCode$number" else null
        val request = SelfOnboardRequest(storeName = name, email = email, phone = phoneNumber)
        return storeRepository.apiService.selfOnboard(request)
            .onFailure { errorEvents.postValue(ValueHolder(it)) }
            .isSuccess
    }

    /** Loads the onboarding settings again, whose URL the web sign-up opens. */
    suspend fun loadSignupUrl() = storelogin.storeOnboardingSettingsCoroutine(this)

    suspend fun saveUserData(userData: UserData): Result<UserData> = userRepository.update(userData)
}
