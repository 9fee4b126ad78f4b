package app.ui.phoneprompt

import androidx.lifecycle.MutableLiveData
import app.data2.UserRepository
import com.app.tgtg.activities.postpurchase.phone.PhonePromptViewModel
import com.app.tgtg.model.remote.UserData

/*
 * The phone prompt's click listener reads the prompt's view model, the user and the user's phone fields in the
 * form the compiled code calls them: the delegate's `value` is the view model itself, the getters and setters are
 * the user's properties, and `i` posts an event to its holder.
 */

internal val PhonePromptViewModel.value: PhonePromptViewModel
    get() = this

/** The signed-in user, kept in memory, so a change to it is what [updateUserData] sends. */
internal fun UserRepository.getUserData(): UserData = userData

/** Sends the current user (with its changed fields) to the backend and stores what it answers. */
internal suspend fun UserRepository.updateUserData(): Result<UserData> = updateUser()

internal fun UserData.getPhoneCountryCode(): String? = phoneCountryCode

internal fun UserData.setPhoneCountryCode(value: String?) {
    phoneCountryCode = value
}

internal fun UserData.getPhoneNumber(): String? = phoneNumber

internal fun UserData.setPhoneNumber(value: String?) {
    phoneNumber = value
}

/** Posts [value] to the holder; safe from any thread. */
internal fun <T> MutableLiveData<T>.i(value: T) = postValue(value)
