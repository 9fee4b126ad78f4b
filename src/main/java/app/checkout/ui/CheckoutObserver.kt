/*
 * A single Observer whose type code, fixed at construction, decides how each emitted value is cast
 * and handled, so an instance must observe a stream emitting the matching type. Codes 0 to 6
 * handle a saved payment method row removal, the payment-methods load state, order creation
 * failures, the payment option icon strip, the loading flag, an abort result and timeline expiry.
 * Any other code treats the value as a Throwable. The handlers share state only through the
 * fragment and its view model, such as loadingOverlay, loadingDialog, orderCreatedAt,
 * dismissedByUser and the cancelled flag.
 */
package app.checkout.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.EmbeddedCheckoutDialog
import app.checkout.overview.PaymentErrorDialog
import app.checkout.overview.PaymentOptionIconView
import app.util.showError
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import java.util.concurrent.CancellationException

class CheckoutObserver(
    private val fragment: EmbeddedCheckoutFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Expects a Pair of a success flag and an adapter position as a Number. A null
                // value or a different type makes the cast throw.
                val removeResult : Pair<*, *> = t.let { it as Pair<*, *> }
                if (removeResult.first as Boolean) {
                    TransitionManager.beginDelayedTransition(fragment.binding!!.flPaymentMethods, null)
                    fragment.paymentMethodsAdapter?.let { adapter ->
                        val position = (removeResult.second as Number).toInt()
                        val items = adapter.items
                        // Rows after the first are removed alone. At position 0, if row 1 has
                        // itemType 1, both rows go in one range removal. For example, five rows
                        // drop to three and notifyItemRangeRemoved(0, 2) is sent. Otherwise only
                        // the row at position is removed.
                        if (position >= 1) {
                            items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        } else if (position + 1 < items.size && items[position + 1].itemType == 1) {
                            items.removeAt(1)
                            items.removeAt(0)
                            adapter.notifyItemRangeRemoved(0, 2)
                        } else {
                            items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        }
                    }
                    TransitionManager.endTransitions(fragment.binding!!.flPaymentMethods)
                } else {
                    // A failed removal leaves the list untouched and only shows a toast.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.payment_methods_toast_unknown_error), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val paymentMethodsState : PaymentMethodsState = t.let { it as PaymentMethodsState}
                // Only SUCCESS binds the checkout content. The three error states each show an OK
                // popup with a different PopupPositiveAction code, and any other state is ignored.
                when (paymentMethodsState) {
                    PaymentMethodsState.UNKNOWN -> {
                        showErrorPopup(R.string.generic_err_undefined_error, PopupPositiveAction(fragment, 0))
                    }

                    PaymentMethodsState.SUCCESS -> {
                        fragment.bindCheckoutContent()
                    }

                    PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE -> {
                        showErrorPopup(R.string.checkout_payment_method_no_available_methods, PopupPositiveAction(fragment, 1))
                    }

                    PaymentMethodsState.USER_COUNTRY_NOT_SUPPORTED -> {
                        showErrorPopup(R.string.checkout_payment_method_user_country_not_supported, PopupPositiveAction(fragment, 2))
                    }

                    else -> {
                    }
                }
            }
            2 -> {
                val createOrderState: CreateOrderResponse.CreateOrderState = t.let { it as CreateOrderResponse.CreateOrderState}
                fragment.loadingOverlay?.hide()
                val args = Bundle()
                // Each state picks a title and a message resource, and only SALE_CLOSED also sets
                // button_text. States not listed fall back to the unknown-state texts, and the
                // fragment returns to page 1 once the dialog is shown.
                when (createOrderState) {
                    CreateOrderResponse.CreateOrderState.USER_BLOCKED -> {
                        args.putInt("title", R.string.reservation_error_title_user_blocked)
                        args.putInt("message", R.string.reservation_error_description_user_blocked)
                    }
                    CreateOrderResponse.CreateOrderState.SALE_CLOSED -> {
                        args.putInt("title", R.string.reservation_error_title_sale_closed)
                        args.putInt("message", R.string.reservation_error_description_sale_closed)
                        args.putInt("button_text", R.string.reservation_error_btn_sale_closed)
                    }
                    CreateOrderResponse.CreateOrderState.SOLD_OUT -> {
                        args.putInt("title", R.string.reservation_error_title_sold_out)
                        args.putInt("message", R.string.reservation_error_description_sold_out)
                    }
                    CreateOrderResponse.CreateOrderState.OVER_USER_WINDOW_LIMIT -> {
                        args.putInt("title", R.string.reservation_error_title_over_user_limit)
                        args.putInt("message", R.string.reservation_error_description_over_user_limit)
                    }
                    CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK -> {
                        args.putInt("title", R.string.reservation_error_title_insufficient_stock)
                        args.putInt("message", R.string.reservation_error_description_insufficient_stock)
                    }
                    else -> {
                        args.putInt("title", R.string.reservation_error_title_unknown_state)
                        args.putInt("message", R.string.reservation_error_description_unknown_state)
                    }
                }
                val paymentErrorDialog = PaymentErrorDialog().apply {
                    arguments = args
                }
                paymentErrorDialog.show(fragment.childFragmentManager, "error_view")
                fragment.transitionToPage(1)
            }
            3 -> {
                val paymentMethodsList : List<PaymentMethods> = t.let { it as List<PaymentMethods>}
                // The strip is rebuilt from scratch on every emission, so icons never pile up
                // across updates.
                fragment.binding!!.llPaymentMethods.removeAllViews()
                fragment.binding!!.llPaymentMethods.visibility = View.VISIBLE
                // Because this is a set, methods sharing an icon resource yield a single view.
                // Those icons follow the set's iteration order, not the list order, and are
                // appended after every FAKE_DOOR view.
                val iconResIds = HashSet<Int>()
                // FAKE_DOOR methods add a view right away from their first small icon URL, in list
                // order. Other methods only contribute their iconResId.
                paymentMethodsList.forEach { model ->
                    if (model.paymentType == PaymentType.FAKE_DOOR) {
                        fragment.binding!!.llPaymentMethods.addView(PaymentOptionIconView(
                            activity = fragment.requireActivity(),
                            iconUrl = model.icons?.smallIcons?.get(0)?.url
                        ))
                        return@forEach
                    }
                    model.paymentType?.let { paymentType ->
                        iconResIds.add(paymentType.iconResId)
                    }
                }
                iconResIds.forEach { iconResId ->
                    fragment.binding!!.llPaymentMethods.addView(PaymentOptionIconView(fragment.requireActivity(), iconResId))
                }
                // The layout listener is attached only for more than three icons. For example, two
                // FAKE_DOOR views plus two resource icons make four and attach it.
                if (fragment.binding!!.llPaymentMethods.childCount > 3) {
                    val llPaymentMethods: View = fragment.binding!!.llPaymentMethods
                    llPaymentMethods.viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutListener(llPaymentMethods, fragment, iconResIds, 0)
                    )
                }
            }
            4 -> {
                val isLoading : Boolean = t.let { it as Boolean}
                when {
                    // The isManufacture check takes priority over the loading flag. The dialog is
                    // created and shown once, only while loadingDialog is null and the fragment
                    // has an activity.
                    fragment.viewModel.isManufacture() -> {
                        fragment.activity?.let { activity ->
                            if(fragment.loadingDialog == null) {
                                fragment.loadingDialog = EmbeddedCheckoutDialog(fragment)
                                fragment.loadingDialog!!.show(activity.supportFragmentManager, "Manufacture")
                            }
                        }
                    }
                    isLoading -> {
                        try {
                            // When nothing is selected, this falls back to the first listed
                            // method. A null or empty list throws and lands in the catch below.
                            val paymentMethodSel = fragment.viewModel.selectedPaymentMethods ?: fragment.viewModel.getPaymentMethodsList()!![0]
                            // The timestamp is set before the payment screen opens, so it stays
                            // recorded even when opening fails.
                            fragment.orderCreatedAt = System.currentTimeMillis()

                            fragment.viewModel.selectPaymentMethod(paymentMethodSel)
                            fragment.openPaymentFragment(paymentMethodSel)
                        } catch (ex: Exception) {
                            fragment.viewModel.trackEvent(TrackingEvent.DEBUG_PAYMENT_FAILED, mapOf(AnalyticsParam.EXCEPTION to ex))
                            fragment.loadingOverlay?.hide()
                            fragment.cancelPayment(false)
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.payment_methods_toast_unknown_error), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        // When loading ends, orderCreatedAt is reset to now and the options are
                        // tracked as shown.
                        fragment.loadingOverlay?.hide()
                        fragment.orderCreatedAt = System.currentTimeMillis()
                        fragment.trackPaymentOptionsShown()
                    }
                }
            }
            5 -> {
                val patchPaymentMethodsState : AbortState = t.let { it as AbortState}
                // The overlay is hidden for every abort result, but popups appear only while
                // dismissedByUser is set.
                fragment.loadingOverlay?.hide()
                if (fragment.dismissedByUser) {
                    when (patchPaymentMethodsState) {
                        AbortState.SUCCESS -> {
                            fragment.showOrderCanceledPopup()
                        }
                        AbortState.ALREADY_ABORTED -> {
                            fragment.showErrorPopup(R.string.cancel_order_error_already_cancelled)
                        }
                        AbortState.CANNOT_ABORT_PAID_ORDER -> {
                            fragment.showErrorPopup(R.string.cancel_order_error_deadline_exceeded)
                        }
                        else -> {
                        }
                    }
                    // Resetting the flag here means a later abort result without a new user
                    // dismissal shows nothing.
                    fragment.dismissedByUser = false
                }
            }
            6 -> {
                val timelineExpired : Boolean = t.let { it as Boolean}
                // A false value shows nothing. A true value shows a popup like showErrorPopup's,
                // but with a fixed title and action code 3.
                if (timelineExpired) {
                    with(ConfirmPopup(fragment.requireActivity())) {
                        setTitleRes(R.string.generic_err_undefined_error)
                        setPositiveTextRes(android.R.string.ok)
                        isFocusable = false
                        fadeAnimation = true
                        setAnchorView(fragment.requireView())
                        setPositiveAction(PopupPositiveAction(fragment, 3))
                        show()
                    }
                }
            }
            else -> {
                // handle errors
                val error = t.let { it as Throwable }
                // This is true for every error except CancellationException. On the JVM, coroutine
                // cancellations are of that type, so they pass silently.
                val errorIgnore = error !is CancellationException

                if (errorIgnore) {
                    fragment.loadingOverlay?.hide()
                    // cancelPayment(false) runs only if the view model is not already marked
                    // cancelled. The flag is then cleared either way, so the next error is handled
                    // afresh.
                    if (!fragment.viewModel.cancelled) {
                        fragment.cancelPayment(false)
                    }
                    fragment.viewModel.cancelled = false
                    fragment.transitionToPage(1)
                    val context: Context = fragment.requireContext()
                    showError(context, error)
                }
            }
        }
    }

    /**
     * Shows a non-focusable, fading popup anchored to the fragment's view, with the given title
     * and an OK button running positiveAction. It throws if the fragment has no activity or view.
     */
    private fun showErrorPopup(titleRes: Int, positiveAction: PopupPositiveAction) {
        with(ConfirmPopup(fragment.requireActivity())) {
            setTitleRes(titleRes)
            setPositiveTextRes(android.R.string.ok)
            isFocusable = false
            fadeAnimation = true
            setAnchorView(fragment.requireView())
            setPositiveAction(positiveAction)
            show()
        }
    }
}
