package app.ui.consent

import android.app.Activity
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity

/** Leaves the e-mail sign-in steps for the login screen, which stays the one below them. */
object ActivityLauncher {
    @JvmStatic
    fun launchFrom(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }
}
