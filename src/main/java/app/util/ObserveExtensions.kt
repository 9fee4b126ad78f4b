package app.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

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

/**
 * Collects the flow with [collector] while [owner] is at least started; collection stops when the
 * owner stops and starts again when it restarts.
 */
fun <T> Flow<T>.launchAndCollectFlow(owner: LifecycleOwner, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect(collector)
        }
    }
}
