/*
 * Runs one of several Discover-screen actions chosen by an integer code when invoked as a
 * no-argument callback, so an instance can be passed wherever a () -> Unit is expected. invoke
 * only delegates to runAction. The actions are: opening search, reloading buckets while marking
 * the badges sheet as shown, opening the badges screen with a slide transition plus tracking,
 * dismissing the loyalty banner, zeroing the repository's lastUpdated value, and opening the
 * location picker.
 */
package app.discover

import tracking.AnalyticsParam
import tracking.TrackingEvent
import android.content.Intent
import app.AppPreferences
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.main.MainActivity
import app.navigation.Navigator

class DiscoverActionLambda(
    val fragment: DiscoverFragment,
    val action: Int
) : () -> Unit {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        // Codes 1 to 6 each select a fixed branch; any other value, including 0 or a negative
        // number, falls through to the location-picker branch.
        when (action) {
            1 -> {
                fragment.setSearchActive(true)
            }
            2 -> {
                fragment.discoverViewModel.loadBuckets(false)
                AppPreferences.markBadgesSheetShown()
            }
            3 -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, BadgesActivity::class.java)
                // Casting null to String? selects the String overload of putExtra, so an explicit
                // null badge id is stored under "badgeId".
                intent.putExtra("badgeId", null as String?)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                // Unlike code 4, code 3 also reloads buckets and records that the badges sheet was
                // shown, and it tracks the source as "Bottom_Sheet" rather than "Banner".
                fragment.discoverViewModel.loadBuckets(false)
                AppPreferences.markBadgesSheetShown()
                fragment.discoverViewModel.eventTrackingManager.trackEvent(TrackingEvent.ACTION_TO_BADGES, AnalyticsParam.SOURCE, "Bottom_Sheet")
            }
            4 -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, BadgesActivity::class.java)
                intent.putExtra("badgeId", null as String?)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                fragment.discoverViewModel.eventTrackingManager.trackEvent(TrackingEvent.ACTION_TO_BADGES, AnalyticsParam.SOURCE, "Banner")
            }
            5 -> {
                fragment.animatePanicBanner(false)
                AppPreferences.setLoyaltyBannerDismissed(true)
                fragment.discoverViewModel.trackHideLoyalty(HideLoyaltyType.BANNER)
            }
            6 -> {
                // Only the stored value is reset here; no reload is started by this branch.
                fragment.discoverViewModel.itemRepository.lastUpdated = 0L
            }
            else -> {
                // Only handled when hosted by MainActivity
                val activity = fragment.requireActivity() as? MainActivity
                if (activity != null) {
                    Navigator.openLocationPicker(activity)
                }
            }
        }
    }
}
