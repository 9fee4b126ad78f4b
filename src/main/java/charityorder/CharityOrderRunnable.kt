package charityorder

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Delayed steps of the charity order screen: kind 0 sets up the reminder card once the cards are
 * in place (and again on each resume), kind 2 removes the bottom sheet after its slide-out.
 */
class CharityOrderRunnable(
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.notificationsSetupNeeded = true
                activity.reminderCard.setupView(NotificationManagerCompat.from(activity).areNotificationsEnabled())
            }
            2 -> activity.binding.bottomSheet.bottomSheetLayout.visibility = View.GONE
        }
    }
}
