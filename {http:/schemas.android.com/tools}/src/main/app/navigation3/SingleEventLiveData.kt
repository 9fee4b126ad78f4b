package app.navigation3

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleEventLiveData<T> : MutableLiveData<T>() {

    // Set when a new value arrives, cleared once it has been delivered
    val pending = AtomicBoolean(false)

    @MainThread
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    public final override fun setValue(value: T?) {
        // Set before super.setValue, which dispatches to observers synchronously.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        const val INITIAL_VERSION = 0
    }
}
