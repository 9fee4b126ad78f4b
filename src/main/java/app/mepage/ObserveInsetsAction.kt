package app.mepage

import com.app.tgtg.activities.main.MainActivity

import app.flow.FlowExtensions

/** Collects the activity's window insets and applies them as padding of the Me page content. */
class ObserveInsetsAction(private val activity: MainActivity, private val fragment: MePageFragment) {
    suspend operator fun invoke() {
        // Every emitted inset value reapplies the padding; this suspends until the flow ends or
        // the coroutine is cancelled.
        FlowExtensions.collect(activity.windowInsets) { ApplyPaddingAction(activity, fragment)(it) }
    }
}
