package valravik

import app.data2.UserRepository
import com.app.tgtg.model.remote.UserData

/** The signed-in user, as the demographics updates read and change it. */
val UserRepository.currentUser: UserData
    get() = currentUser()
