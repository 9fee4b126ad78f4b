/*
 * Shows the banner's fourth text view and sets it to the given countdown text; used as a countdown
 * callback.
 */
package app.main

import android.view.View
import com.app.tgtg.activities.main.MainActivity

class BannerTimeUpdater(private val activity: MainActivity) {
    suspend operator fun invoke(timeText: String) {
        val binding = activity.binding
        val alertBanner = binding!!.alertBanner
        alertBanner.binding.fourthTextView.visibility = View.VISIBLE
        alertBanner.binding.fourthTextView.setText(timeText)
    }
}
