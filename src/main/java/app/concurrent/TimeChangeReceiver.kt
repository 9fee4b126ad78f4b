package app.concurrent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity

/**
 * Registered by a screen that shows times (pickup windows, dates) while it is started: when the
 * clock, the time zone or the date changes, the screen's data is read again so that the times it
 * shows are right. [kind] names the screen [target] is: 3 the charity order, 4 the manufacturer
 * order; other kinds are left to their screens.
 */
class TimeChangeReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED -> Unit
            else -> return
        }
        when (kind) {
            3 -> (target as CharityOrderActivity).viewModel.reloadOrder()
            4 -> (target as ManufacturerOrderActivity).viewModel.reloadOrder()
            else -> Unit
        }
    }
}
