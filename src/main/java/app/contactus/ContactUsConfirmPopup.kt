/*
 * Shows a full-screen white popup that reports the result of a contact-us request, with its texts
 * and button chosen by a ContactUsPopupState. Each showForState call inflates a fresh layout,
 * sizes the window, fills in the texts for the given state and then shows the popup at the bottom
 * of the activity's content view. Callers set refundAmount and onDismiss before the call. The
 * button always dismisses the popup, and in every state except EMAIL_CONFIRMED it then runs
 * onDismiss.
 */
package app.contactus

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.badges.ComponentInjectingActivity
import app.util.onClick
import com.app.tgtg.R

/**
 * Full-screen popup that confirms the outcome of a contact-us request.
 */
class ContactUsConfirmPopup(activity: ComponentInjectingActivity) : PopupWindow() {

    /**
     * Used for inflation, window metrics, resources, strings and the anchor view.
     */
    val activity: Activity = activity

    /**
     * Runs after a button-driven dismiss in every state except EMAIL_CONFIRMED; when it is null,
     * dismissing does nothing more.
     */
    var onDismiss: Runnable? = null
    /**
     * Read only by AUTO_REFUND_CONFIRMATION_1 and AUTO_REFUND_CONFIRMATION_2, so it must be set
     * before showForState is called for those states.
     */
    var refundAmount: Int? = null

    /**
     * Inflates a new layout on every call and sets it as the content view, so no texts from a
     * previous state carry over.
     */
    fun showForState(state: ContactUsPopupState) {
        val inflater = LayoutInflater.from(activity)
        val contentView = inflater.inflate(R.layout.msg_sent_confirm_email, null)
        setContentView(contentView)

        // On API 21 the popup is sized to the screen minus the status bar
        val height: Int
        // Only API 21 gets an explicit height, the display height minus the status bar. For
        // example, a 1920 px display with a 72 px status bar gives 1848. All other versions use
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT == 21) {
            val defaultDisplay: Display = activity.windowManager.defaultDisplay
            val size = Point()
            defaultDisplay.getSize(size)
            val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            // If the platform dimen is not found, getIdentifier returns 0 and the full display
            // height is used.
            val statusBarHeight = if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            height = size.y - statusBarHeight
        } else {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        this.setHeight(height)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        this.elevation = 20f

        // Not focusable, so the popup does not take input focus from the activity window.
        this.isFocusable = false

        when (state) {
            ContactUsPopupState.EMAIL_CONFIRMED -> {
                contentView.findViewById<TextView>(R.id.title).setText(R.string.contact_us_email_confirmed_title)
                contentView.findViewById<TextView>(R.id.description).setText(R.string.contact_us_email_confirmed_description)
                contentView.findViewById<TextView>(R.id.btnPositive).setText(R.string.contact_us_thanks_for_input_positive_btn)
                // In this state the button only dismisses the popup, and onDismiss is not run.
                contentView.findViewById<View>(R.id.btnPositive).onClick(this::dismiss)
            }
            ContactUsPopupState.AUTO_REFUND_CONFIRMATION_1 -> {
                contentView.findViewById<TextView>(R.id.title).setText(R.string.auto_refund_confirmation_title)
                // The refund amount is substituted into the localized format string with
                // String.format, which uses the default locale.
                val descriptionText = activity.getString(R.string.auto_refund_confirmation_description_res_lifted_part_1)
                contentView.findViewById<TextView>(R.id.description).text = String.format(
                    descriptionText, refundAmount
                )
                contentView.findViewById<TextView>(R.id.description2).apply {
                    setText(R.string.auto_refund_confirmation_description_part_2)
                    visibility = View.VISIBLE
                }
                contentView.findViewById<TextView>(R.id.btnPositive)
                    .setText(R.string.auto_refund_confirmation_button)
                contentView.findViewById<View>(R.id.btnPositive).onClick {
                    dismiss()
                    onDismiss?.run()
                }
            }
            ContactUsPopupState.AUTO_REFUND_CONFIRMATION_2 -> {
                contentView.findViewById<TextView>(R.id.title).setText(R.string.auto_refund_confirmation_title)
                // Same as the previous state but with the money-returned text, and refundAmount is
                // formatted the same way.
                val descriptionText = activity.getString(R.string.auto_refund_confirmation_description_money_returned_part_1)
                contentView.findViewById<TextView>(R.id.description).text = String.format(
                    descriptionText, refundAmount
                )
                contentView.findViewById<View>(R.id.description2).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.description2).setText(R.string.auto_refund_confirmation_description_part_2)
                contentView.findViewById<TextView>(R.id.btnPositive)
                    .setText(R.string.auto_refund_confirmation_button)
                contentView.findViewById<View>(R.id.btnPositive).onClick {
                    dismiss()
                    onDismiss?.run()
                }
            }
            ContactUsPopupState.AUTO_REFUND_CONFIRMATION_3 -> {
                contentView.findViewById<TextView>(R.id.title).setText(R.string.auto_refund_confirmation_title)
                // This state takes no amount: the voucher-reinstated text is set directly, so
                // refundAmount is not read.
                contentView.findViewById<TextView>(R.id.description).setText(
                    R.string.auto_refund_confirmation_description_voucher_reinstated_part_1
                )
                contentView.findViewById<TextView>(R.id.description2).apply {
                    setText(R.string.auto_refund_confirmation_description_part_2)
                    visibility = View.VISIBLE
                }
                contentView.findViewById<TextView>(R.id.btnPositive).setText(R.string.auto_refund_confirmation_button)
                contentView.findViewById<View>(R.id.btnPositive).onClick {
                    dismiss()
                    onDismiss?.run()
                }
            }
            ContactUsPopupState.ALERT_DIALOG -> {
                // The cancelled-order notice uses three description lines and a see-order-details
                // button, whose follow-up action is left to onDismiss.
                contentView.findViewById<TextView>(R.id.title).setText(R.string.contact_us_cancelled_order_title)
                contentView.findViewById<TextView>(R.id.description).setText(R.string.contact_us_cancelled_order_message_part_1)
                contentView.findViewById<TextView>(R.id.description2).apply {
                    setText(R.string.contact_us_cancelled_order_message_part_2)
                    visibility = View.VISIBLE
                }
                contentView.findViewById<TextView>(R.id.description3).apply {
                    setText(R.string.contact_us_cancelled_order_message_part_3)
                    visibility = View.VISIBLE
                }
                contentView.findViewById<TextView>(R.id.btnPositive)
                    .setText(R.string.contact_us_cancelled_order_btn_see_order_details)
                contentView.findViewById<View>(R.id.btnPositive).onClick {
                    dismiss()
                    onDismiss?.run()
                }
            }
            else -> {
                // Fallback for every state not matched above: a thanks-for-input message whose
                // button dismisses and then runs onDismiss.
                contentView.findViewById<TextView>(R.id.title).setText(R.string.contact_us_thanks_for_input_title)
                contentView.findViewById<TextView>(R.id.description).setText(R.string.contact_us_thanks_for_input_description)
                contentView.findViewById<TextView>(R.id.btnPositive).setText(R.string.contact_us_thanks_for_input_positive_btn)
                contentView.findViewById<View>(R.id.btnPositive).onClick {
                    dismiss()
                    onDismiss?.run()
                }
            }
        }
        // Set before showAtLocation so the right-to-left animation applies when the popup appears.
        this.animationStyle = R.style.ContactUsPopupAnimationRightToLeft

        // Anchored at the bottom of the activity's root content view with no offset; with full
        // width and height, it covers the screen.
        showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }
}
