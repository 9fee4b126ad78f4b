/*
 * Opens one of two Me page screens, chosen by type, and logs a tracking event with source "Menu".
 * As a Function0 it can be passed wherever a no-argument callback is expected. Type 0 opens invite
 * friends and any other value opens badges, each with "openedFrom" set to "MePage" and a slide
 * transition.
 */
package app.mepage

import android.content.Intent

import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity

import tracking.TrackingEvent
import tracking.AnalyticsParam

/** Opens the invite-friends or badges screen from the Me page and tracks the action. */
class MePageNavigation(private val fragment: MePageFragment, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                // The invite event is tracked before the screen starts, whereas the badges event
                // is tracked after it.
                fragment.viewModel.eventTrackingManager.trackEventWithParam(TrackingEvent.ACTION_INVITE_FRIENDS, AnalyticsParam.SOURCE, "Menu")
                val activity = fragment.requireActivity()
                val refer = Intent(activity, InviteFriendsActivity::class.java).apply {
                    putExtra("openedFrom", "MePage")
                }
                activity.startActivity(refer)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            else -> {
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, BadgesActivity::class.java).apply {
                    // An explicit null badgeId still adds the key to the intent extras.
                    putExtra("badgeId", null as String?)
                    putExtra("openedFrom", "MePage")
                })
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                fragment.viewModel.eventTrackingManager.trackEventWithParam(TrackingEvent.ACTION_TO_BADGES, AnalyticsParam.SOURCE, "Menu")
            }
        }
    }

}
