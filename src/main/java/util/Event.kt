package util

import androidx.lifecycle.Observer

/** A value for a one-time action (a message, an error): it is handed out once. */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time; null once it was handled. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The content, handled or not. */
    fun peekContent(): T = content
}

/** Runs [onEvent] with an event's content the first time it is seen. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEvent(it) }
    }
}
