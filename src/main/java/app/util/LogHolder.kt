package app.util

import timber.log.Timber

/** The log the app's coroutines write their failures to: Timber, through its planted trees. */
object LogHolder {
    val logger: Timber.Forest = Timber.Forest
}
