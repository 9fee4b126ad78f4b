/*
 * Saves the given user data through the view model and posts any failure as an error event.
 * Success produces no event.
 */
package storelogin

import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.app.tgtg.model.remote.UserData
import app.util.ValueHolder

suspend fun saveUserDataCoroutine(
    viewModel: StoreLoginViewModel,
    userData: UserData
) {
    viewModel.saveUserData(userData).onFailure {
        viewModel.errorEvents.postValue(ValueHolder(it))
    }
}
