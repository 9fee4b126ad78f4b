package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.ValueHolder

/** Observes the live data for the owner's lifetime, skipping null values. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) observer(value) }
}

/**
 * Observes one-shot events for the owner's lifetime: each event's content goes to [action] once;
 * an event already handled (e.g. redelivered after a configuration change) is skipped.
 */
fun LiveData<ValueHolder>.observeChanges(owner: LifecycleOwner, action: (Any?) -> Unit) {
    observe(owner) { event ->
        if (event != null && !event.hasBeenHandled) {
            event.hasBeenHandled = true
            action(event.content)
        }
    }
}
