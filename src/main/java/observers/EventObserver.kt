package observers

import androidx.lifecycle.Observer

/** Hands each new value of an observed event stream to [callback]; [kind] names the screen that observes. */
class EventObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
