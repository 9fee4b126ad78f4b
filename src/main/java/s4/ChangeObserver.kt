package s4

import androidx.lifecycle.Observer

/**
 * Passes every value of the observed LiveData to [callback]. [kind] names the screen that set it
 * up; every kind behaves the same.
 */
class ChangeObserver(val kind: Int, val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
