/*
 * Turns a menu index from the profile page into a navigation step, usable as a plain () -> Unit
 * callback. Indices 0, 1, 4 and 5 start account details, settings, CO2e saved and money saved.
 * Index 2 starts the order list for a result, and index 3 switches to the Discover destination.
 * Any other index opens badges and logs a tracking event. Each branch looks up the host activity
 * only when it runs, through requireActivity, which throws if the fragment is no longer attached.
 */
package app.profile

import android.content.Intent
import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import app.navigation.Navigator.Companion.openDestination
import app.ui2.Destination

class ProfileNavigationAction(
    private val fragment: ProfileFragment,
    private val index: Int
) : () -> Unit {

    /**
     * Invoking the object does exactly what navigate does, so it can be passed wherever a
     * no-argument lambda is expected.
     */
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // Example: index 4 opens Co2eSavedActivity, while 6 or -1 both fall through to else and
        // open badges.
        when (index) {
            0 -> {
                val currentActivity = fragment.requireActivity()
                Intent(
                    currentActivity,
                    AccountDetailsActivity::class.java
                ).apply {
                    // Inside apply, this is the new Intent, so the activity starts it right away
                    // and then sets the slide transition for that launch.
                    currentActivity.startActivity(this)
                    currentActivity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }

            1 -> {
                val currentActivity = fragment.requireActivity()
                Intent(
                    currentActivity,
                    SettingsActivity::class.java
                ).apply {
                    currentActivity.startActivity(this)
                    currentActivity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }

            2 -> {
                val currentActivity = fragment.requireActivity()
                Intent(
                    currentActivity,
                    OrderListActivity::class.java
                ).apply {
                    // Request code 1000 goes through the activity, not the fragment, so the result
                    // reaches the activity's result handling.
                    currentActivity.startActivityForResult(this, 1000)
                    currentActivity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }

            3 -> {
                val currentActivity = fragment.requireActivity()
                // Unlike the other branches, this one starts no Intent here and sets no slide
                // transition.
                openDestination(currentActivity, Destination.DISCOVER)
            }

            4 -> {
                val currentActivity = fragment.requireActivity()
                Intent(
                    currentActivity,
                    Co2eSavedActivity::class.java
                ).apply {
                    currentActivity.startActivity(this)
                    currentActivity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }

            5 -> {
                val currentActivity = fragment.requireActivity()
                Intent(
                    currentActivity,
                    MoneySavedActivity::class.java
                ).apply {
                    currentActivity.startActivity(this)
                    currentActivity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }

            else -> {
                val currentActivity = fragment.requireActivity()
                val intent = Intent(currentActivity, BadgesActivity::class.java).apply {
                    // badgeId is put explicitly as a null String, so the extra exists but holds no
                    // value.
                    putExtra("badgeId", null as String?)
                    putExtra("openedFrom", "MePage")
                }
                currentActivity.startActivity(intent)
                currentActivity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                // Only the badges branch is tracked, and the event is logged after the activity
                // has already been started.
                fragment.viewModel.eventTrackingManager.track(
                    TrackingEvent.ACTION_TO_BADGES,
                    AnalyticsParam.SOURCE,
                    "Menu"
                )
            }
        }
    }

}
