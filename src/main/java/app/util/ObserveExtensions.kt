package app.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Calls [onChanged] with each new value while [owner] is at least started. */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, Observer { value -> onChanged(value) })
}

/** Runs [action] on the first click only; later clicks do nothing. */
fun View.doOnce(action: (View) -> Unit) {
    var done = false
    setOnClickListener { view ->
        if (!done) {
            done = true
            action(view)
        }
    }
}

/** Like [observeChanges], skipping null values. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T & Any) -> Unit) {
    observe(owner, Observer { value -> if (value != null) onChanged(value) })
}
