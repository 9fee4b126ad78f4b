package app.discover2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.checkout.overview.ReservationAlertView

/**
 * A link tap handler chosen by [mode]. Mode 9: [target] is a ReservationAlertView and the tapped
 * link (the allergen information page) opens in the device's browser from the view's activity.
 */
class ActionRouter(val mode: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            9 -> {
                val url = p1 as? String ?: return
                val activity = (target as ReservationAlertView).activity
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // No browser installed: the tap does nothing.
                }
            }
        }
    }
}
