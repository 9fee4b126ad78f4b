package app

import com.app.tgtg.model.remote.user.requests.UserAddress

/** The last delivery address the backend accepted, kept for the rest of the app's run. */
object UserAddressStore {
    @Volatile
    var savedAddress: UserAddress? = null
        private set

    fun save(address: UserAddress) {
        savedAddress = address
    }
}
