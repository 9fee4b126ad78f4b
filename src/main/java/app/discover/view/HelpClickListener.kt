/*
 * Reacts to clicks on a DynamicPricingCard. Dismissal passes the card's row to
 * notifyCardDismissed, which in BucketAdapter removes that row. It then saves a per-user
 * preference flag and tracks the dismissal. The help path builds a request holding one FAQ
 * question and opens HelpCenterActivity with a slide animation.
 */
package app.discover.view

import android.app.Activity
import android.content.Intent
import android.view.View
import app.AppPreferences2
import collections.CollectionUtils
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import helpdesk.HelpCenterCategory
import helpdesk.HelpCenterRequest
import tracking.TrackingEvent

// kind 0 dismisses the card, any other kind opens the help center
class HelpClickListener(private val owner: DynamicPricingCard, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // With a null row nothing is notified, but the flag is still written and the event
                // is still tracked.
                owner.discoverRow?.let { owner.notifyCardDismissed?.invoke(it) }
                val preference = AppPreferences2.usersettings.edit()
                // The user id is loaded from settings only when the cached value is null; if it is
                // still null, the key starts with the text "null".
                if (AppPreferences2.currentUserId == null) {
                    AppPreferences2.currentUserId = AppPreferences2.settings.getString("currentUserId", null)
                }
                // apply commits the edit without blocking the click.
                preference.putBoolean("${AppPreferences2.currentUserId}dpCardShown", true).apply()
                owner.eventTrackingManager.track(TrackingEvent.TEMP_ACTION_DISCOVER_DISMISSED)
            }
            else -> {
                // A list holding only the card's FAQ question.
                val questions = CollectionUtils.toArrayList(arrayOf(owner.helpDeskConstant.faqQuestion()))
                val request = HelpCenterRequest(R.string.helpdesk_topic_how_does_it_work, HelpCenterCategory.FAQ, questions, null)
                val intent = Intent(owner.context, HelpCenterActivity::class.java)
                intent.putExtra("redirectToAnswer", request)
                owner.context.startActivity(intent)
                owner.context.also {
                    // overridePendingTransition exists only on Activity, so other contexts open
                    // the screen with the default transition.
                    if (it is Activity) {
                        it.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                    }
                }
            }
        }
    }
}
