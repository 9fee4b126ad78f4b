/*
 * Makes the alert banner's fourth text view visible and sets its text; the activity binding must
 * be non-null.
 */
package app.main

import android.view.View
import com.app.tgtg.activities.main.MainActivity

class TimeTextUpdater(private val activity: MainActivity) {
  fun update(str: String) {
    activity.binding!!.alertBanner.binding.fourthTextView.visibility = View.VISIBLE
    activity.binding!!.alertBanner.binding.fourthTextView.text = str
  }
}
