/*
 * A no-argument callback bound to the badges fragment. Mode 0 sends a back press through the
 * activity's dispatcher and then marks the view model as not initialized. Any other mode only
 * tracks the badge screen event.
 */
package app.badges

import tracking.TrackingEvent
import com.app.tgtg.activities.badges.BadgesFragment
import kotlin.jvm.internal.Lambda

final class BadgesDismissAction(val fragment: BadgesFragment, val mode: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.mode) {
            0 -> {
                // With no activity attached the back press is skipped, but setInitialized(false)
                // on the next line still runs.
                this.fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                this.fragment.getViewModel().setInitialized(false)
            }
            else -> {
                val viewModel = this.fragment.getViewModel()
                viewModel.tracker.track(TrackingEvent.SCREEN_BADGE)
            }
        }
    }
}
