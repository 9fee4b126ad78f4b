package app.util

import androidx.lifecycle.Observer

/** An observer written as a lambda by the sheets and screens that follow a view model. */
fun interface LiveDataObserver<T> : Observer<T>
/** An [Observer] that hands each value to [onValue]. */
class LiveDataObserver<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onValue(value)
    }
}
