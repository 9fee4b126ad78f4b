package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserGender
import editdata.SaveAndNotifyBlock
import editdata.SaveCompletionHandler
import editdata.UpdateDietaryBlock
import editdata.UpdateEmailBlock
import nc.UserAddressType
import oc.DietarySource
import emailstatus.EmailAction as EmailChangeCallback
import pm.CoroutineLauncher
import emailstatus.EmailEvent
import emailstatus.EmailResult
import emailstatus.EmailStatusState
import kotlinx.coroutines.launch
import app.data2.AppRepository
import app.data2.UserRepository
import tracking.EventTrackingManager
import tracking.TrackingEvent

/**
 * Shared state for the profile edit screens. Each private MutableLiveData is exposed read-only
 * through the LiveData paired with it.
 */
class EditDataViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val appRepository: AppRepository,
) : ViewModel() {

    val _dietarySaved = MutableLiveData<Boolean>()
    val dietarySaved: LiveData<Boolean> = _dietarySaved

    val _emailSaved = MutableLiveData<Boolean>()
    val emailSaved: LiveData<Boolean> = _emailSaved

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    val _submitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> = _submitEnabled

    val _addressSaved = MutableLiveData<Boolean>()
    val addressSaved: LiveData<Boolean> = _addressSaved

    val _fieldSaved = MutableLiveData<Boolean>()
    val fieldSaved: LiveData<Boolean> = _fieldSaved

    // Country of the edited address if there is one, else the user's country
    val countryCode: String? =
        if (currentAddress() != null) {
            currentAddress()?.country
        } else {
            userRepository.currentUser().countryIso
        }

    val addressOptions by lazy { MutableLiveData<Any>() }

    /** The country as last set on the edit screen, kept in step with the user's by ProfileFieldUpdate. */
    val constructorCache = editdata.FieldCache()

    /**
     * Failures go to the error stream instead of being thrown. Setting a LiveData value needs the
     * main thread, so call this from a main-dispatcher scope.
     */
    suspend fun refreshUser() {
        userRepository.refresh()
            .onFailure { _error.value = it }
    }

    suspend fun updateUser(userData: UserData) {
        userRepository.update(userData)
            .onFailure { _error.value = it }
    }

    /**
     * sync reports failure by throwing, so it is caught here and sent to the same error stream.
     */
    suspend fun syncUser() {
        try {
            userRepository.sync()
        } catch (e: Exception) {
            _error.value = e
        }
    }

    /**
     * First address whose type matches ADDRESS_TYPE, or null when there are no addresses or none
     * match. Without ADDRESS_TYPE, only an untyped address matches.
     */
    fun currentAddress(): UserAddress? = addresses()?.firstOrNull {
        it?.userAddressType == addressType()
    }

    fun dietaryPreferences() = userRepository.currentUser().dietary

    fun updateDietary(source: DietarySource) {
        CoroutineLauncher.launch(viewModelScope, null, null, UpdateDietaryBlock(this, source, null), 3)
    }

    fun addresses() = userRepository
        .currentUser().userAddresses

    /**
     * Read from SavedStateHandle, so it survives process recreation. It is null when the key is
     * absent.
     */
    fun addressType(): UserAddressType? = savedStateHandle.get<UserAddressType>("ADDRESS_TYPE")

    /** The type the edited address is saved under; the same as addressType(). */
    fun selectedAddressType(): UserAddressType? = addressType()

    fun userAddresses() = addresses()

    /** The user's addresses and the edited type, as the address delete (SwitchLambda kind 8) reads them. */
    val addresses get() = addresses()
    val addressType get() = addressType()

    /** Sends the locally edited user; the same as [launchUpdate]. */
    fun saveUser(rollback: Runnable) = launchUpdate(rollback)

    /**
     * Sends the locally edited user to the backend. On success addressSaved is told; on failure
     * [rollback] puts the previous local value back and the error goes to error.
     */
    fun launchUpdate(rollback: Runnable) {
        viewModelScope.launch {
            userRepository.update(userRepository.currentUser())
                .onSuccess { _addressSaved.value = true }
                .onFailure {
                    rollback.run()
                    _error.value = it
                }
        }
    }

    /**
     * Sends the locally changed user to the backend. On success fieldSaved is told; on failure
     * [rollback] puts the previous local values back and the error goes to error.
     */
    fun submit(rollback: Runnable) {
        _loading.value = true
        viewModelScope.launch {
            userRepository.update(userRepository.currentUser())
                .onSuccess { _fieldSaved.value = true }
                .onFailure {
                    rollback.run()
                    _error.value = it
                }
            _loading.value = false
        }
    }

    fun trackEvent(event: TrackingEvent, params: Map<*, *>?) {
        eventTrackingManager.track(event, params)
    }

    fun userGender() = userRepository.currentUser().gender

    fun updateEmail(newEmail: String, callback: EmailChangeCallback?) {
        CoroutineLauncher.launch(viewModelScope, null, null, UpdateEmailBlock(this, newEmail, callback, null), 3)
    }

    /**
     * Submit is disabled and loading is shown before launch, so a repeated tap cannot start a
     * second save. The completion handler runs however the block ends.
     */
    fun saveAndNotify(action: Runnable?) {
        _submitEnabled.value = false
        _loading.value = true
        CoroutineLauncher.launch(viewModelScope, null, null, SaveAndNotifyBlock(this, action, null), 3)
            .invokeOnCompletion(SaveCompletionHandler(this, 1))
    }

    fun trackFieldSave(
        eventName: TrackingEvent?,
        eventProperties: Map<String?, Any?>?
    ) {
        eventTrackingManager.track(
            eventName ?: TrackingEvent.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE,
            eventProperties
        )
    }

    /**
     * Draft field values. Held in the ViewModel, they survive configuration changes.
     */
    var gender: UserGender? = null

    var email = ""

    var phoneNumber = ""

    var displayName = ""

    var dietaryPreferences: DietaryPreferences? = null

    /** The stored values the screen opened with, to tell whether the user changed them. */
    var originalText: String? = null
    var originalGender: UserGender? = null
    var originalDietary: DietaryPreferences? = null

    /** A save of the drafted fields is running; it was saved. */
    val isSaving = j0_2<Boolean>()
    val isSaved = j0_2<Boolean>()

    fun currentGender() = userRepository.currentUser().gender

    fun currentDietary() = userRepository.currentUser().dietary

    /** The e-mail status as last fetched, with what asked for it; and how the last e-mail change ended. */
    val emailState = j0_2<EmailStatusState>()
    val emailResult = j0_2<EmailResult>()

    /** Fetches the e-mail status for [event]; the screen acts on it through emailState. */
    fun handleEvent(event: EmailEvent) {
        _loading.value = true
        viewModelScope.launch {
            userRepository.apiService.getEmailStatus()
                .onSuccess { emailState.l(EmailStatusState(it, event)) }
                .onFailure { _error.value = it }
            _loading.value = false
        }
    }
}
