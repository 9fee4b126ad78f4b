package app.util

import androidx.lifecycle.Observer

/** An [Observer] that hands each value to [onValue]. */
class LiveDataObserver<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onValue(value)
    }
}
