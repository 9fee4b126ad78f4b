package stateactions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The on/off actions of a screen's shown-or-hidden states, remembered by the compiled screens. */
object StateActions {
    /**
     * The action of [kind] on [state], stored in [composer]'s current slot: kind 2 shows (the badges page's info
     * opens its banner); 3, 4 and 5 hide (the banner's close and action, the dialog's dismiss).
     */
    @JvmStatic
    fun remember(state: MutableState<Boolean>, kind: Int, composer: Composer): Function0<Unit> {
        val action = { state.value = kind == 2 }
        composer.updateRememberedValue(action)
        return action
    }
}
