/*
 * Routes a tap on a Me page row to its destination, chosen by the integer type fixed at
 * construction. Values 0 to 8 open screens, language settings or the blog, and each screen launch
 * is followed by a right-to-left slide transition. Any other value toggles business mode: the new
 * flag is written to settings, then the fragment menu is updated, the view model refreshed and,
 * when hosted by MainActivity, the activity told.
 */
package app.mepage

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity

import app.AppPreferences
import app.navigation.Navigator

import util.ViewUtils

/** Click-listener whose [type] selects the Me page destination or action. */
class MePageClickListener(private val fragment: MePageFragment, private val type: Int) : View.OnClickListener {
    /**
     * Branches 0 to 8 call requireActivity or requireContext, which throw if the fragment is not
     * attached.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> { // Money saved
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, MoneySavedActivity::class.java))
                // Called right after startActivity so the slide animation applies to this launch.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            1 -> { // CO2e saved
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, Co2eSavedActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            2 -> { // Order history
                val activity = fragment.requireActivity()
                // Types 2 and 3 both open the order list for a result, and request code 1000 comes
                // back with that result to the activity.
                activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            3 -> { // Order history
                val activity = fragment.requireActivity()
                activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            4 -> { // Settings
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            5 -> {
                Navigator.openLanguageSettings(fragment.requireActivity())
            }

            6 -> { // Help
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            7 -> { // Legal
                val activity = fragment.requireActivity()
                // The legal screen is started for a result with request code 2.
                activity.startActivityForResult(Intent(activity, LegalActivity::class.java), 2)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            8 -> { // Blog
                // Without a connection a short toast is shown instead of the web view.
                if (ViewUtils.isInternetConnectionAvailable(fragment.requireContext())) {
                    // The blog URL is read from the app configuration at click time.
                    Navigator.openWebView(fragment.requireActivity(), "blog", fragment.viewModel.appSettings.getAppConfiguration().blogUrl, R.string.webview_blog_title)
                } else {
                    Toast.makeText(fragment.context, fragment.requireContext().getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
                }
            }
            else -> { // Business mode
                // An unset flag counts as false, so the first toggle turns business mode on.
                val newBusinessModeState = !AppPreferences.settings.getBoolean("isBusinessMode", false)
                // apply() writes to disk in the background, but the in-memory value changes at
                // once, so later reads of the preference see the new state.
                AppPreferences.settings.edit().putBoolean("isBusinessMode", newBusinessModeState).apply()

                fragment.updateMenuVisibility(newBusinessModeState)

                fragment.viewModel.refresher.refresh()

                // getActivity may be null if the fragment is detached, and only a MainActivity
                // host is notified.
                val detailFragmentRefresh = fragment.getActivity()
                if (detailFragmentRefresh != null && detailFragmentRefresh is MainActivity) {
                    detailFragmentRefresh.onBusinessModeChanged(newBusinessModeState)
                }
            }
        }
    }
}
