// Stand-ins for Compose runtime state: ValueHolder (a State's holder) and MutableValue (MutableState backed by snapshot state).
package state

import androidx.compose.runtime.mutableStateOf

open class ValueHolder(open val value: Any?)

open class MutableValue(initial: Any?) {
    private val state = mutableStateOf(initial)

    var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }
}

/** A boolean flag held as snapshot state. */
class MutableBooleanState(initial: Boolean) : MutableValue(initial)
