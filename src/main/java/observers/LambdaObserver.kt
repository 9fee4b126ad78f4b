package observers

import androidx.lifecycle.Observer

/** An observer handing each value to [action]; [mode] names the call site. */
class LambdaObserver(val mode: Int, val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
