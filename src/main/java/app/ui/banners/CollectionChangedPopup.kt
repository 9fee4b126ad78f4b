/*
 * Banner for an order whose collection changed, shown as a confirmation popup window instead of an
 * inline view. Callers set activity and the two action callbacks, then call showCancelledPopup or
 * showStoreCancelledPopup. These build a title and description from the order and its payment
 * state and hand them to createPopup, which builds and shows a ConfirmPopup and keeps it so
 * hideBanner can dismiss it. The dismiss method only clears the visible flag and does not close
 * the window. Without an activity, or with an unhandled payment state on a non-charity order,
 * nothing is shown.
 */
package app.ui.banners

import android.app.Activity
import android.widget.PopupWindow
import app.checkout.overview.ConfirmPopup
import app.ui.binding.MainViewBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderType

class CollectionChangedPopup(private val briefOrder: BriefOrder) : Banner() {

    /** The order whose collection changed. */
    val order: BriefOrder get() = briefOrder

    private val type = BannerType.ReservationChanged
    private var visible: Boolean = true

    /**
     * Assigned only by createPopup, so hideBanner does nothing until a popup has been built.
     */
    private var popup: PopupWindow? = null

    /**
     * Both show methods run only while this is non-null, so it must be assigned before either is
     * called.
     */
    var activity: Activity? = null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null

    override fun getType(): BannerType = type

    override fun isVisible(): Boolean = visible

    /**
     * Not user-cancelable, unlike VoucherBannerPopup.
     */
    override fun isCancelable(): Boolean = false

    override fun dismiss() {
        visible = false
    }

    override fun prepare(mainViewBinding: MainViewBinding) {

    }

    override fun hideBanner(mainViewBinding: MainViewBinding) {
        if (popup?.isShowing == true) popup?.dismiss()
    }

    private fun createPopup(
        title: String,
        description: String,
        imageResource: Int? = null,
        isDelegate: Boolean = false,
        showConfirmation: Boolean,
        showNegativeAction: Boolean
    ) {
        popup = ConfirmPopup(activity).apply {
            this.title = title
            this.description = description
            setPositiveTextRes(R.string.collection_changed_primary_action_see_details)
            // Looks up this banner's positiveAction at click time, so it can be assigned or
            // replaced after the popup is shown.
            positiveAction = {
                this@CollectionChangedPopup.positiveAction?.invoke()
            }
            fadeAnimation = true
            focusable = true
            if (showConfirmation) {
                // Delegate orders get the owner-cancellation helper text instead of the
                // email-confirmation note.
                val confirm = if (isDelegate) {
                    R.string.main_delegate_collection_cancelled_owner_popup_extra_text
                } else {
                    R.string.collection_changed_popup_title_email_confirmation
                }
                helperText = activity?.resources?.getString(confirm)
            }

            // negativeAction is read once, at build time; if it is null or showNegativeAction is
            // false, no negative button or middleAction is set.
            this@CollectionChangedPopup.negativeAction?.let {
                if (showNegativeAction) {
                    setNegativeTextRes(R.string.collection_changed_secondary_action_close)
                    middleAction = it
                }
            }
            // Left unset when no image is passed, which both show methods currently do.
            imageResource?.let { imageResId = it }
        }.show()
    }

    fun showCancelledPopup(isDelegate: Boolean) {
        activity?.apply {
            val title = getString(R.string.collection_changed_popup_title_cancellation)
            // Each handled state fills the message with expectedBankProcessingDays. Any other
            // state, including null refund info, leaves apply early, so no popup is built.
            var description = when (briefOrder.briefRefundOrCancelInfo?.briefPaymentState) {
                PaymentState.RESERVATION_LIFTED -> getString(R.string.collection_changed_popup_msg_cancelled_reservation_lifted).format(briefOrder.briefRefundOrCancelInfo.expectedBankProcessingDays)
                PaymentState.MONEY_RETURNED -> getString(R.string.collection_changed_popup_msg_cancelled_money_refunded).format(briefOrder.briefRefundOrCancelInfo.expectedBankProcessingDays)
                PaymentState.VOUCHER_REINSTATED -> getString(R.string.collection_changed_popup_msg_cancelled_voucher_reinstated).format(briefOrder.briefRefundOrCancelInfo.expectedBankProcessingDays)
                else -> return@apply
            }
            createPopup(
                title = title,
                description = description,
                isDelegate = isDelegate,
                showConfirmation = true,
                showNegativeAction = true
            )
        }
    }

    fun showStoreCancelledPopup(isDelegate: Boolean) {
        activity?.apply {
            // The store name goes into the title even when it is null.
            val title = getString(R.string.collection_changed_popup_title_cancellation_store).format(briefOrder.briefStoreInfo?.storeDisplayName)
            // Charity orders skip the payment-state check and always get the donation message.
            val description = if (briefOrder.orderType == OrderType.CHARITY) {
                getString(R.string.collection_changed_popup_msg_store_cancelled_donation)
            } else {
                when (briefOrder.briefRefundOrCancelInfo?.briefPaymentState) {
                    PaymentState.RESERVATION_LIFTED -> getString(R.string.collection_changed_popup_msg_store_cancelled_reservation_lifted).format(briefOrder.briefRefundOrCancelInfo.expectedBankProcessingDays)
                    PaymentState.MONEY_RETURNED -> getString(R.string.collection_changed_popup_msg_store_cancelled_money_refunded).format(briefOrder.briefRefundOrCancelInfo.expectedBankProcessingDays)
                    // Reuses the customer-cancelled voucher text and, unlike the other branches,
                    // does not format in the processing days.
                    PaymentState.VOUCHER_REINSTATED -> getString(R.string.collection_changed_popup_msg_cancelled_voucher_reinstated)
                    else -> return@apply
                }
            }
            createPopup(
                title = title,
                description = description,
                isDelegate = isDelegate,
                showConfirmation = true,
                showNegativeAction = true
            )
        }
    }

}
