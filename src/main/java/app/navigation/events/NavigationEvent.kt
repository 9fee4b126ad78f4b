package app.navigation.events

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.navigation3.ActivityRoute

/** A navigation request a screen's view model sends to its fragment. */
sealed class NavigationEvent

/** Start the activity of [route]; with [finishAfter] the current activity finishes after the transition. */
class StartActivityEvent(val route: ActivityRoute, val finishAfter: Boolean = false) : NavigationEvent() {
    fun createIntent(activity: FragmentActivity): Intent = route.createIntent(activity)
}
