/*
 * Leaves the splash screen for either the main screen (type 1) or login (any other type). The
 * login launch is marked as unauthorized and from logout, not deleted, and the splash finishes
 * after a rotate transition.
 */
package app.login2

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity

class SplashLoginRedirect(
    private val activity: SplashActivity,
    private val type: Int,
): (() -> Unit) {
    fun launchLogin() {
        when (type) {
            1 -> activity.startMain()
            else -> {
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK makes login the only activity in a fresh task, so back
                // cannot reach earlier screens.
                intent.flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(
                    "unauthorized",
                    true,
                )
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.rotate_in,
                    R.anim.rotate_out,
                )

                activity.finish()
            }
        }
    }

    override fun invoke(): Unit {
        launchLogin()
    }
}
