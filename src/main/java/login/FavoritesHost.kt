package login

import sdkinternal.CallbackManager

/** A screen that starts the social login and so holds the callback manager its result goes to. */
interface FavoritesHost {
    fun callbackManager(): CallbackManager
}
