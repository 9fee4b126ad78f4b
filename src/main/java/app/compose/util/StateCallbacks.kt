package app.compose.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Callbacks the compiled screens remember per state. */
object StateCallbacks {
    /** The callback of [kind] on [state]; kind 7 closes the flash-sale tooltip, as a tap on its scrim does. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberCallback(state: MutableState<Boolean>, kind: Int, composer: Composer): () -> Unit {
        val callback: () -> Unit = when (kind) {
            7 -> { { app.seltaria.dismissTooltip(state) } }
            else -> { { } }
        }
        composer.updateRememberedValue(callback)
        return callback
    }
}
