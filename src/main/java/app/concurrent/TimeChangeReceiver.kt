package app.concurrent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.activities.orderview.OrderViewModel

/**
 * Registered by a screen that shows times (pickup windows, dates) while it is started: when the
 * clock, the time zone or the date changes, the screen's data is read again so that the times it
 * shows are right. [kind] names the screen [target] is: 3 the charity order and 4 the manufacturer
 * order, both showing the order of their [OrderViewModel]; other kinds are left to their screens.
 */
class TimeChangeReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED -> Unit
            else -> return
        }
        when (kind) {
            3, 4 -> {
                // The screen's own view model: the one its store already holds.
                val activity = target as ComponentActivity
                ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)[OrderViewModel::class.java]
                    .reloadOrder()
            }
            else -> Unit
        }
    }
}
