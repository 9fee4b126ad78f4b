package app.navigation

import android.app.Activity
import androidx.core.app.NavUtils
import com.app.tgtg.R

/**
 * Leaves a screen. With selfNavigateUp, a screen opened as the root of its task (from a link or a
 * notification) first starts its declared parent, so the user does not fall out of the app.
 * With animated, the screen slides out to the right, the reverse of how it came in.
 */
fun Activity.close(selfNavigateUp: Boolean = false, animated: Boolean = false) {
    if (selfNavigateUp && isTaskRoot) {
        NavUtils.getParentActivityIntent(this)?.let { startActivity(it) }
    }
    finish()
    if (animated) {
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }
}
