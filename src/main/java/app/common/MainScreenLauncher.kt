package app.common

import android.app.Activity
import android.content.Intent
import app.discover.FilterPreferences
import app.ui2.Destination
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity

/**
 * Starts the main screen on Discover from a deep link: as a list or the map ([mode]), with an
 * optional [filter], and with or without the onboarding first. The caller finishes.
 */
class MainScreenLauncher(
    private val activity: Activity,
    private val mode: MapListMode = MapListMode.LIST,
    private val filter: FilterPreferences? = null,
) {
    private var showOnboarding = false

    fun setShowOnboarding(showOnboarding: Boolean) {
        this.showOnboarding = showOnboarding
    }

    fun launch() {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("DESTINATION", Destination.DISCOVER)
        intent.putExtra("MAP_LIST_MODE", mode)
        intent.putExtra("FILTER", filter)
        intent.putExtra("SHOW_ONBOARDING", showOnboarding)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        activity.finish()
    }
}
