package app.orderview2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds whether an order has changed; the delegated property returns the flow holding the flag,
 * false until someone sets it.
 */
class ChangedStore : ReadOnlyProperty<Any?, MutableStateFlow<Boolean>> {
    private val changed = MutableStateFlow(false)

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableStateFlow<Boolean> = changed
}
