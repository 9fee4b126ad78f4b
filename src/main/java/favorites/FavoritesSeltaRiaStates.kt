package favorites

import androidx.fragment.app.Fragment
import app.error.DiscoverError
import app.util.ValueHolder

/*
 * The Favourites tab's view model holds its states as Any, as refreshSeltaRia publishes them: the rows
 * and the error each in a one-shot event (ValueHolder), a message as a string id. These overloads take
 * such a state's value where the fragment reads it typed.
 */

/** The event's content, once: an event already handled (redelivered to a new view) gives null. */
internal fun Any.takeEvent(): Any? {
    val event = this as ValueHolder
    if (event.hasBeenHandled) return null
    event.hasBeenHandled = true
    return event.content
}

/** Shows the error the error state's event carries, unless it was shown already. */
fun FavoritesFragment.showError(event: Any) {
    val error = event.takeEvent() as DiscoverError? ?: return
    showError(error)
}

/** The message state's string id, read as the string it names. */
fun Fragment.getString(message: Any?): String = getString(message as Int)
