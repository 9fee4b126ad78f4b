package app.data2

import com.app.tgtg.model.remote.UserData

class SaveUserDataAction(
    val repository: UserRepository,
    val userData: UserData
) {
    /**
     * The call's return value is discarded; any exception it throws reaches the caller.
     */
    suspend operator fun invoke() {
        repository.apiService.updateUserData(userData)
    }
}
