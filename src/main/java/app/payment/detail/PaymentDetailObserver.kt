/*
 * One Observer class whose kind picks the LiveData payload it handles: 0 takes error codes, 1 the
 * payment method list, 2 and 3 expired and active card removal results, 4 the voucher list, and
 * any other kind a Throwable. Each branch casts the untyped value to its expected type, so an
 * instance must observe a LiveData of matching type or the cast fails. Branches update the
 * activity's binding, card and voucher adapters, popups and snackbars directly.
 */
package app.payment.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherList
import app.checkout.ui.LayoutListener
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.PaymentOptionIconView
import app.checkout.overview.SnackbarHelper
import util.ViewUtils
import app.vouchers.VoucherItem
import java.util.ArrayList
import kotlin.Pair

class PaymentDetailObserver(private val activity: PaymentDetailActivity,
                            private val kind: Int) : Observer<Any?> {

    private fun handleEvent(eventValue: Any?) {
            when (kind) {
                0 -> { // Error
                    val event = eventValue as String
                    // Codes are matched after upper-casing, so case does not matter, and unknown
                    // codes do nothing. Both popups send a back press to the dispatcher when
                    // dismissed.
                    when (event.uppercase()) {
                        "USER_COUNTRY_NOT_SUPPORTED" -> {
                            val clearOnDismiss: () -> Unit = BackPressedAction(activity, 0)

                            val popup = ConfirmPopup(activity)
                            popup.setDescriptionRes(R.string.payment_methods_alert_dialog_country_not_supported_description)
                            popup.setPositiveTextRes(android.R.string.ok)
                            popup.dismissAction = clearOnDismiss
                            popup.show()
                        }
                        "NO_PAYMENT_METHODS_AVAILABLE" -> {
                            val clearOnDismiss: () -> Unit = BackPressedAction(activity, 1)

                            val popup = ConfirmPopup(activity)
                            popup.setDescriptionRes(R.string.payment_methods_alert_dialog_no_payment_available)
                            popup.setPositiveTextRes(android.R.string.ok)
                            popup.dismissAction = clearOnDismiss
                            popup.show()
                        }
                    }
                }
                1 -> { // Payments list
                    val paymentMethods = eventValue as ArrayList<PaymentMethods>

                    activity.binding.scrollView.visibility = View.VISIBLE
                    activity.binding.loadingAnimation.visibility = View.GONE

                    // Both adapters are cleared first, so repeated emissions rebuild the lists
                    // instead of appending to them.
                    activity.activeCardsAdapter?.clear()
                    activity.expiredCardsAdapter?.clear()


                    paymentMethods.forEach {

                        if (it.providerType == "adyenSavedPaymentMethod") {
                            // Only saved-card entries are listed. EXPIRED ones go to the expired
                            // adapter and every other status, including null, goes to the active
                            // one. A null adapter drops the row silently.
                            when (it.cardStatus) {
                                CardStatus.EXPIRED -> {
                                    activity.expiredCardsAdapter?.rows?.addAll(
                                        listOf(SavedCardItem(it))
                                    )
                                }
                                else -> {
                                    activity.activeCardsAdapter?.rows?.addAll(
                                        listOf(SavedCardItem(it))
                                    )
                                }
                            }
                        }

                    }

                    // A null expired adapter counts as zero items, so the section is hidden.
                    activity.binding.expiredLayout.visibility = if((activity.expiredCardsAdapter?.itemCount ?: 0) < 1)  View.GONE else View.VISIBLE

                    if (paymentMethods.isNotEmpty()) {
                        val llPayments = activity.binding.llAcceptedPaymentTypes as LinearLayout
                        // Clearing first keeps icons from piling up across emissions. An empty
                        // list skips this whole block and leaves the icons and clOtherMethods as
                        // they were.
                        llPayments.removeAllViews()

                        paymentMethods.forEach {
                            if (it.providerType == "adyenPaymentMethod") {
                                // Each adyenPaymentMethod entry must carry a paymentType, or the
                                // !! throws.
                                val resourceId = it.paymentType!!.iconResId
                                val pImgView = PaymentOptionIconView(activity, resourceId)
                                (activity.binding.llAcceptedPaymentTypes as LinearLayout).addView(pImgView)
                            }
                        }

                        // With more than three icons, LayoutListener gets the row, the activity,
                        // the full list and the value 9, and it is run on global layout.
                        if ((activity.binding.llAcceptedPaymentTypes as LinearLayout).childCount > 3) {
                            val acceptedTypesLayout = activity.binding.llAcceptedPaymentTypes as LinearLayout
                            val layoutListener = LayoutListener(acceptedTypesLayout, activity, paymentMethods, 9)
                            acceptedTypesLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                        }
                        activity.binding.clOtherMethods.visibility = View.VISIBLE
                    }

                    val hasVouchers = paymentMethods.any { it.paymentType == PaymentType.VOUCHER }
                    activity.binding.rvActiveVouchers.visibility = if (hasVouchers) View.VISIBLE else View.GONE

                    val hasCards = paymentMethods.any { it.providerType == "adyenSavedPaymentMethod" }
                    // The empty state depends on saved-card entries of any status. Example: one
                    // expired saved card plus one adyenPaymentMethod gives one expired row, a
                    // visible expired section, one icon, no listener and no empty state.
                    activity.updateEmptyState(!hasCards)
                }
                2 -> { //Expired Payment removed
                    val result = eventValue as Pair<Boolean, Int>
                    if (result.first) {
                        activity.expiredCardsAdapter?.removeAt(result.second)
                        // A null expired adapter gives null != 0, which is true, so it counts as
                        // still having rows. Example: with 1 expired row and 0 active rows, the
                        // removal leaves 0, so the empty state shows and the user's expired flag
                        // becomes false.
                        val hasExpired = activity.expiredCardsAdapter?.rows?.size() != 0
                        activity.updateEmptyState(!hasExpired && activity.activeCardsAdapter?.rows?.size() == 0)
                        activity.viewModel.userManager.getUser().hasExpiredPaymentMethods = activity.expiredCardsAdapter?.rows?.size() != 0

                        val snackbar = SnackbarHelper(activity)
                        snackbar.setMessage(R.string.payment_method_snack_card_removed)
                        snackbar.viewModel = activity
                        snackbar.display()
                    } else {
                        // A failed removal leaves the rows in place and only shows a generic error
                        // toast.
                        Toast.makeText(
                            activity,
                            R.string.payment_methods_toast_unknown_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                3 -> { // Active Payment removed
                    val result = eventValue as Pair<Boolean, Int>
                    if (result.first) {
                        // The empty state is shown once both card lists reach zero rows. A null
                        // adapter gives null == 0, which is false.
                        activity.activeCardsAdapter?.removeAt(result.second)
                        val hasExpired = activity.activeCardsAdapter?.rows?.size() == 0
                        activity.updateEmptyState(hasExpired && activity.expiredCardsAdapter?.rows?.size() == 0)

                        // Unlike kind 2, this branch does not update the user's
                        // hasExpiredPaymentMethods flag.
                        val snackbar = SnackbarHelper(activity)
                        snackbar.setMessage(R.string.payment_method_snack_card_removed)
                        snackbar.viewModel = activity
                        snackbar.display()
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.payment_methods_toast_unknown_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                4 -> { //Voucher list loaded
                    val result = eventValue as VoucherList

                    val vouchers = result.vouchers
                    // A null voucher list leaves the adapter untouched.
                    if (vouchers != null) {
                        val list = arrayListOf<VoucherItem>()
                        vouchers.forEach { voucher ->
                            if (voucher.state == VoucherState.ACTIVE) {
                                list.add(VoucherItem(voucher))
                            }
                        }

                        //prepare adapter
                        activity.voucherAdapter.clear()
                        activity.voucherAdapter.addRows(list)
                        // The adapter was cleared, so the inserted range starts at 0. Example:
                        // three vouchers with two ACTIVE give two rows and a range of (0, 2).
                        activity.voucherAdapter.notifyRangeInserted(0, list.size)
                    }

                }
                else -> {
                    val result = eventValue as Throwable
                    ViewUtils.showError(activity, result)
                }
            }

    }

    /**
     * Every emission goes to handleEvent. A null value fails every branch, since each casts to a
     * non-null type.
     */
    override fun onChanged(eventValue: Any?) {
            handleEvent(eventValue)
    }
}
