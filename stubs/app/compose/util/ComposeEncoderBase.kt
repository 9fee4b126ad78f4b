// Compose runtime's top-level state functions under the minified holder name the app calls
// (app/ui/lazy's nearest-items range): the state they make is the runtime's own snapshot state.
package app.compose.util

import androidx.compose.runtime.mutableStateOf
import runtime.EqualityPolicy
import runtime.MutableValue

object ComposeEncoderBase {
    /** mutableStateOf([value], [policy]). */
    @JvmStatic
    fun createMutableState(value: Any?, policy: EqualityPolicy): MutableValue = MutableValue(mutableStateOf(value, policy))
}
