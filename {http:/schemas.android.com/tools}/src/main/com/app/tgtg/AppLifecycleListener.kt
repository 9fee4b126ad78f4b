package com.app.tgtg

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.data2.AuthorizationCheckJob
import app.data2.EventTracker
import app.data2.VerificationRepository
import kotlinx.coroutines.launch

class AppLifecycleListener(
    context: Context,
    private val appStartRepository: VerificationRepository,
    private val eventRepository: EventTracker
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Registered on the process lifecycle in MainApplication, so this runs when the whole app goes
     * to the background, not when a single activity stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The authorization check is launched only if the flag is already false; the flag is then
        // cleared, so the next stop launches it unless something sets it back to true first.
        if (!appStartRepository.isApplicationStarted) {
            appStartRepository.scope.launch(block = AuthorizationCheckJob(appStartRepository))
        }
        appStartRepository.isApplicationStarted = false
        eventRepository.flushImpressions()
    }

    override fun onDestroy(owner: LifecycleOwner) {}
}
