package app.update

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.app.tgtg.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.zza

/**
 * Stand-in for the store's in-app update service, which can't be had here: it keeps the screens
 * that follow an update download and tells them each install status reported to it
 * (11 = downloaded). Without a store nothing is ever reported, so the status stays 0 (unknown).
 */
object AppUpdateService {
    const val STATUS_UNKNOWN = 0
    const val STATUS_DOWNLOADED = 11

    private val listeners = LinkedHashSet<InstallStateListener>()

    var installStatus = STATUS_UNKNOWN
        private set

    fun register(listener: InstallStateListener) {
        listeners.add(listener)
    }

    fun unregister(listener: InstallStateListener) {
        listeners.remove(listener)
    }

    /** Records a new install status and passes it to every registered screen. */
    fun report(status: Int) {
        installStatus = status
        listeners.toList().forEach { it.onStateUpdate(zza(status)) }
    }

    /** The current install status, handed to a subscriber once. */
    fun statusUpdates(): StatusUpdates = StatusUpdates(installStatus)

    /** Finishes a downloaded update; the status goes back to unknown. */
    fun completeUpdate() {
        installStatus = STATUS_UNKNOWN
    }

    class StatusUpdates(private val status: Int) {
        fun subscribe(subscriber: (zza) -> Unit) {
            subscriber(zza(status))
        }
    }
}

/** Follows update downloads while [this] screen lives: registered now, unregistered on destroy. */
fun <A> A.setupAppUpdate() where A : ComponentActivity, A : InstallStateListener {
    AppUpdateService.register(this)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            AppUpdateService.unregister(this)
        }
    })
}

/** The update service, read by screens to ask for the current install status. */
fun ComponentActivity.getStatusProvider(): AppUpdateService = AppUpdateService

/**
 * Tells the user a downloaded update is ready (kind 0), on a snackbar at [view] that stays until
 * its restart action is taken.
 */
fun ComponentActivity.showSnackbarAt(view: View, kind: Int) {
    Snackbar.make(view, R.string.app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.app_update_restart) { AppUpdateService.completeUpdate() }
        .show()
}
