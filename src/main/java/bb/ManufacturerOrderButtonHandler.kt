/*
 * Runs one of three click actions on the manufacturer order screen, chosen by the constructor's
 * mode when invoke is called. Mode 0 confirms and then cancels an active order, 1 explains the
 * refund status in a popup, and any other value animates the payment status section open or
 * closed. The two-argument constructor fixes mode to 0. The cancellation itself is handed to
 * ManufacturerOrderFactory, which runs only from the confirm popup's positive button.
 */
package bb

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import app.ui2.AnimatorCallbacks
import app.ui2.PickupIntervalFormatter
import app.callbacks.UiCallback
import app.animation.AnimationCallback
import o3.ExpandAnimationListener
import util.ViewUtils
import app.checkout.overview.ConfirmPopup

class ManufacturerOrderButtonHandler(
    private val activity: ManufacturerOrderActivity,
    private val order: Order,
    private val mode: Int
) : (Any?) -> Any {
    /**
     * A handler built this way always runs the cancel confirmation.
     */
    constructor(activity: ManufacturerOrderActivity, order: Order) : this(activity, order, 0)

    private fun onCancelClick(view: View) {
        with(activity) {
            // Only active orders can be cancelled; in any other state the click does nothing and
            // shows no message.
            if (order.state != OrderState.ACTIVE) return

            // Connectivity is checked before the popup appears, so an offline user gets a long
            // toast and never sees the confirmation.
            if (!ViewUtils.isOnline(this)) {
                Toast.makeText(
                    this,
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            ConfirmPopup(this).apply {
                titleRes = R.string.cancel_order_popup_title
                positiveTextRes = R.string.cancel_order_popup_positive_btn
                positiveBackgroundRes = R.drawable.button_primary_warning_bg_states
                // Mode 3 reaches ManufacturerOrderFactory's else branch, which runs cancelOrder.
                // The qualified this picks the handler's own activity field inside the nested with
                // and apply receivers.
                positiveAction = { ManufacturerOrderFactory(this@ManufacturerOrderButtonHandler.activity,
                    3
                )() }

                negativeTextRes = R.string.cancel_order_popup_negative_btn
            }.show()
        }
    }

    private fun onReversalInfoClick(view: View) {
        val cancelledAt = order.cancelledOrRefundedAtUtc
        // The result selects the matching title and message pair below, either before or after the
        // refund is completed.
        val completed = PickupIntervalFormatter.isRefundCompleted(order.expectedBankDays, cancelledAt)
        val popupTitle =
            if (!completed) R.string.order_status_reversal_info_popup_before_completed_title else R.string.order_status_reversal_info_popup_after_completed_title
        val popupMessage =
            if (!completed) R.string.order_status_reversal_info_popup_before_completed_msg else R.string.order_status_reversal_info_popup_after_completed_msg

        // The popup only gives information: it has a close button and no positive action.
        ConfirmPopup(activity).apply {
            titleRes = popupTitle
            descriptionRes = popupMessage
            positiveTextRes = R.string.order_status_reversal_info_popup_close_btn
        }.show()
    }

    // Expands or collapses the payment status section with a height animation.
    private fun onPaymentStatusToggle(view: View) {
        with(activity.binding.statusCard) {
            // The chevron turns 180 degrees on every toggle, in half a second, which is half the
            // length of the height animation.
            icon3.animate().rotationBy(180F).setDuration(500L).start()

            // The current visibility sets the direction: a visible section shrinks from its
            // measured height down to 0.
            if (container.visibility == View.VISIBLE) {
                val layoutParams = container.layoutParams as LinearLayout.LayoutParams
                ValueAnimator.ofInt(container.measuredHeight, 0).apply {
                    addUpdateListener(ExpandAnimationListener(
                        layoutParams,
                        4,
                        activity
                    ))
                    // Only the collapse path attaches an end callback.
                    addListener(AnimatorCallbacks().apply {
                        onEndCallback = AnimationCallback(UiCallback(
                            7,
                            activity
                        )::accept)
                    })
                    duration = 1000L
                    start()
                }

                icon3.contentDescription =
                    activity.getText(R.string.order_status_reversal_collapse_accessibility)

            } else {
                // The animation needs a fixed end value, so the container and each row are
                // measured first and their heights are summed.
                container.measure(MATCH_PARENT, WRAP_CONTENT)
                icon8.measure(WRAP_CONTENT, WRAP_CONTENT)
                icon9.measure(WRAP_CONTENT, WRAP_CONTENT)
                icon7.measure(WRAP_CONTENT, WRAP_CONTENT)
                icon1.measure(WRAP_CONTENT, WRAP_CONTENT)
                icon2.measure(WRAP_CONTENT, WRAP_CONTENT)
                icon6.measure(WRAP_CONTENT, WRAP_CONTENT)

                var targetValue = container.measuredHeight
                targetValue += icon8.measuredHeight
                targetValue += icon9.measuredHeight
                targetValue += icon7.measuredHeight
                targetValue += icon6.measuredHeight

                // For a reinstated voucher, icon1 and icon2 are left out of the total. For
                // example, with a container of 100 and rows of 20 each, the target is 180, or 220
                // when the voucher is not reinstated.
                if (order.paymentState != PaymentState.VOUCHER_REINSTATED) {
                    targetValue += icon1.measuredHeight
                    targetValue += icon2.measuredHeight
                }

                // The height is set to 0 before the section becomes visible, so it grows from
                // nothing and doesn't flash at full size.
                container.layoutParams.height = 0
                container.visibility = View.VISIBLE

                val layoutParams = container.layoutParams as LinearLayout.LayoutParams
                // Grows from 0 to the summed height over one second, the same length as the
                // collapse.
                ValueAnimator.ofInt(0, targetValue).apply {
                    addUpdateListener(ExpandAnimationListener(
                        layoutParams,
                        3,
                        this@with
                    ))
                    duration = 1000L
                    start()
                }

                icon3.contentDescription =
                    activity.getText(R.string.order_status_reversal_expand_accessibility)
            }
        }
    }

    /**
     * Any mode other than 0 or 1 runs the payment toggle. The argument must be a View, or the cast
     * throws.
     */
    override fun invoke(view: Any?): Any = when (mode) {
        0 -> { onCancelClick(view as View) }
        1 -> { onReversalInfoClick(view as View) }
        else -> { onPaymentStatusToggle(view as View) }
    }
}
