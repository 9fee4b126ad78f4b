package app.itemview

import androidx.fragment.app.DialogFragment
import tracking.EventTrackingManager

/**
 * The dialog a third-party payment waits in, over the item or the donation screen. Its cancel (TaskRunner kind 5)
 * tracks the cancelled payment, closes the dialog and then the screen's payment sheet.
 */
open class PaymentCancelDialog : DialogFragment() {
    lateinit var eventTrackingManager: EventTrackingManager
}
