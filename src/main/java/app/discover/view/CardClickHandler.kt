/*
 * Handles the two click targets of the how-it-works card, and is a plain function from View to
 * Unit so it can be passed straight to click helpers. Mode 0 resolves the card's context to a
 * BaseActivity and opens HowDoesItWorkActivity with a slide transition. Any other mode records the
 * dismissal in preferences, sends a dismissal analytics event and then runs the card's removal
 * callback.
 */
package app.discover.view

import android.content.Intent
import android.view.View
import app.AppPreferences
import app.activities.base.BaseActivity
import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

// Mode 0 opens the "how does it work" screen, any other mode dismisses the card
class CardClickHandler(val card: HowDoesItWorkCard, val mode: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                val context = dagger.hilt.android.internal.managers.g_2.b(card.context)
                // Throws ClassCastException if the resolved context is not a BaseActivity.
                val activity = context as BaseActivity
                val intent = Intent(activity, HowDoesItWorkActivity::class.java)
                intent.putExtra("IS_FROM_SIGN_UP", false)
                activity.startActivity(intent)
                // Called right after startActivity so these animations apply to this transition.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left,
                )
            }
            else -> {
                AppPreferences.markHowDoesItWorkCardDismissed()
                card.eventTrackingManager.trackEvent(
                    TrackingEvent.ACTION_DISCOVER_CARD_DISMISSED,
                    AnalyticsParam.TYPE,
                    "How_It_Works",
                )
                // If no runnable was set through setSelfRemovalRunnable, the card stays on screen
                // even though the dismissal is already stored and tracked.
                card.selfRemovalRunnable?.run()
            }
        }
    }
}
