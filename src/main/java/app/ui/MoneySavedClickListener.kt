/*
 * Click handler for MoneySavedActivity: action 0 goes back through the activity's back-press
 * dispatcher, and any other value opens the main screen at DISCOVER with the task cleared.
 */
package app.ui

import android.view.View
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity

class MoneySavedClickListener(
    private val activity: MoneySavedActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> MainActivityNavigator(activity).apply {
                destination = Destination.DISCOVER
                clearTask = true
            }.start()
        }
    }
}
