// Compose runtime's state builders under the minified names app/ui3/ListScrollState calls: an int snapshot state
// read and written through Java-shaped calls, and derivedStateOf.
package statefactory

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf

/** The runtime's MutableIntState under calls of its compiled form. */
class IntStateValue(private val state: MutableIntState) {
    fun intValue(): Int = state.intValue

    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

object StateFactory {
    @JvmStatic
    fun intState(initial: Int): IntStateValue = IntStateValue(mutableIntStateOf(initial))

    @JvmStatic
    fun derived(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)
}
