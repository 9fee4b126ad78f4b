// Stand-in for the minified s4.ChangeObserver: a LiveData observer that hands each new value to a callback function.
package s4

import androidx.lifecycle.Observer

class ChangeObserver(private val kind: Int, private val callback: Function1<Any?, Any?>) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
