/*
 * Handles a click by casting its four untyped constructor arguments to the types that the action
 * number requires, so callers must pass them in the matching order, or the casts throw
 * ClassCastException. Branch 0 updates the BooleanRef flags that DialogDismissListener also reads,
 * closes the dialog and opens the demographics screen. The other branch logs a tracking event and
 * opens a URL in a web view.
 */
package app.main

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.order.Order
import kotlin.jvm.internal.Ref
import app.ui.sheet.AlertDialogHolder
import app.navigation.Navigator
import tracking.TrackingEvent
import tracking.AnalyticsParam

// Action 0 handles the "complete profile" dialog button, any other action the "track parcel" button.
class ClickActionListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val isRefused = first as Ref.BooleanRef
                val buttonClicked = second as Ref.BooleanRef
                val dialog = third as AlertDialogHolder
                val activity = fourth as MainActivity
                // Clearing isRefused and setting buttonClicked before dismissing means that a
                // dismiss listener reading the same refs, such as DialogDismissListener, neither
                // clears the demographic screens nor tracks a dismiss event.
                isRefused.element = false
                buttonClicked.element = true
                dialog.dismiss()

                activity.viewModel.trackEvent(
                    TrackingEvent.TEMP_ACTION_COMPLETE_PROFILE,
                    mapOf(
                        AnalyticsParam.ACTION to "complete_now"
                    )
                )
                activity.startActivity(Intent(activity, DemographicsActivity::class.java))
                // Slides the new screen up from the bottom while the current one stays in place.
                activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
            }
            else -> {
                // In this branch the arguments are expected as the activity, the order, the URL
                // and the button label, in that order.
                val activity = first as ManufacturerOrderActivity
                val order = second as Order
                val orderId = order.orderId
                val url = third as String
                val buttonText = fourth as String
                activity.viewModel.trackEvent(
                    TrackingEvent.TEMP_ACTION_TRACK_PARCEL,
                    mapOf(AnalyticsParam.ORDER_ID to orderId)
                )
                // The track-parcel event is sent before the web view opens, with the button label
                // passed along.
                Navigator.openInWebView(
                    activity,
                    "faqItemManufacturer",
                    url,
                    R.string.item_view_description_tab_text,
                    true,
                    buttonText
                )
            }
        }
    }
}
