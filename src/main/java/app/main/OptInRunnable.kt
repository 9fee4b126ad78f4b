/*
 * Opens the opt-in screen in re-opt-in context: for the newsletter when type is 0, and for push
 * for any other value. Both branches start the screen from the navigator's activity rather than
 * from MainActivity directly. They use the same slide-up transition and differ only in the
 * OPT_IN_TYPE extra.
 */
package app.main

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import app.optin.OptInContext

class OptInRunnable(private val activity: MainActivity, private val type: Int)  : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val navigatorActivity = activity.navigator.activity
                val intent = Intent(navigatorActivity, OptInActivity::class.java)
                intent.putExtra("OPT_IN_TYPE", "newsletter")
                intent.putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
                navigatorActivity.startActivity(intent)
                // This call follows startActivity so that the transition applies to the screen
                // just launched.
                navigatorActivity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
            }
            else -> {
                val navigatorActivity = activity.navigator.activity
                val intent = Intent(navigatorActivity, OptInActivity::class.java)
                intent.putExtra("OPT_IN_TYPE", "push")
                intent.putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
                navigatorActivity.startActivity(intent)
                navigatorActivity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
            }
        }
    }
}
