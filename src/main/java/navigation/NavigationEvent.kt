package navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.navigation3.ActivityRoute

/**
 * A screen to open, sent once from a view model to its activity: each route reaches the observer
 * a single time, so a recreated activity does not open it again.
 */
class NavigationEvent : MutableLiveData<ActivityRoute>() {

    private var pending = false

    /** Sends [route]; call on the main thread. */
    fun l(route: ActivityRoute) {
        pending = true
        value = route
    }

    /** Observes the routes while [owner] is started; each one is handed over once. */
    fun e(owner: LifecycleOwner, observer: Observer<in ActivityRoute>) {
        observe(owner) { route ->
            if (pending) {
                pending = false
                observer.onChanged(route)
            }
        }
    }
}
