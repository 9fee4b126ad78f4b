package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab setup for the paged intro screens, whose tab bars are page dots: a dot shows where the pager
 * is and does not take taps. [kind] names the screen (6 onboarding, 8 parcels explanation).
 */
class TabConfigurator(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.view.isClickable = false
    }
}
