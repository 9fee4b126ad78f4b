package app.seltaria.tracking

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import app.ui2.Destination
import app.ui2.MainActivityNavigator

/**
 * Back handler that is active from construction. It always hands a refresh result to the caller,
 * whichever way the screen is left.
 */
class SeltaRiaBackCallback(
    val activity: SeltaRiaItemActivity,
) : OnBackPressedCallback(true) {
    /** Takes this callback off the dispatcher, so it no longer holds on to the activity. */
    fun release() = remove()

    override fun handleOnBackPressed() {
        val intentExtras =
            Intent()
                .putExtra("refresh", true)
        // Set before finish() so the caller receives refresh=true.
        activity.setResult(Activity.RESULT_OK, intentExtras)

        // As the task root there is no screen below, so open the main activity instead of just finishing.
        if (!activity.isTaskRoot) {
            activity.finish()
        } else {
            val navigator = MainActivityNavigator(activity)
            navigator.destination = Destination.DISCOVER
            navigator.clearParentTask = true
            navigator.start()
        }

        // Runs after either path so the left-to-right slide replaces the default transition.
        activity.overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right,
        )
    }
}
