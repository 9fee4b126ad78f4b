package com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.privacy.listeners.PrivacyActionErrorLambda
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ContactUsResponse
import widgetupdate.FavouriteWidgetRepository

/**
 * Backs the privacy action screen, which either requests the user's data or deletes the account,
 * as chosen by IS_DELETE_ACTION in the screen's extras.
 */
class PrivacyActionViewModel(
    val savedStateHandle: SavedStateHandle,
    val userManager: UserRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {

    // The email typed into the confirm popup when the user has none stored.
    var enteredEmail = ""

    fun isDeleteAction(): Boolean = savedStateHandle.get<Boolean>("IS_DELETE_ACTION") ?: false

    /**
     * Deletes the account. On success the favourites widget is refreshed, as it no longer has a
     * user, and the login screen opens in a cleared task; a failure is shown and the screen stays open.
     */
    suspend fun performAccountDeletion(activity: PrivacyActionActivity) {
        val user = userManager.currentUser()
        val email = user.email ?: enteredEmail
        userManager.apiService.deleteUser(user.userId, DeleteUserRequest(email = email))
            .onSuccess {
                favouriteWidgetRepository.refreshWidget()
                withContext(Dispatchers.Main) { PrivacyActionErrorLambda(activity, 2)(ContactUsResponse()) }
            }
            .onFailure { error ->
                withContext(Dispatchers.Main) { PrivacyActionErrorLambda(activity, 3)(error) }
            }
    }
}
