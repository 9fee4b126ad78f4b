/*
 * Routes checkout events by kind: kind 0 is the back action, kinds 1 to 6 are view clicks and kind
 * 7 is a tapped link. Any other kind is a payment method chosen from the list. The argument p1 is
 * cast to what the kind expects, so the creator must pair them correctly. The handlers act on the
 * embedded checkout fragment and its view model, launch coroutines in the view model's scope for
 * flash-sale items and payment method actions, and track analytics events for other-method and
 * list selections.
 */
package app.checkout.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.checkout.coroutines.FlashSaleItemCoroutine
import app.checkout.coroutines.PaymentMethodActionCoroutine
import app.checkout.overview.PaymentMethodDialog
import app.collections.Maps
import pm.CoroutineLauncher
import scopes.ViewModelScopes
import app.webview.WebViews
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType

/** Handles back presses, clicks, links and payment method selection by [kind]. */
class CheckoutActionHandler(
    private val fragment: EmbeddedCheckoutFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 is unused for kind 0 and may be null there; for the other kinds, a value of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.loadingPopup?.hide()
                val page = fragment.currentPage
                // Page 0 ignores the back action. Page 1 sets dismissState to 1 and closes the
                // sheet. Page 2 or later hides the payment methods and re-enables the form and the
                // buy button.
                if (page != 0) {
                    if (page > 1) {
                        fragment.setEnabledState(true)
                        fragment.setBuyButtonEnabled(true)
                        fragment.setPaymentMethodsVisible(false)
                    } else {
                        fragment.viewModel.dismissState = 1
                        fragment.dismiss()
                    }
                }
            }
            // handleClick switches on kind again, so each of these kinds reaches its own branch
            // there.
            1 -> handleClick(p1 as View)
            2 -> handleClick(p1 as View)
            3 -> handleClick(p1 as View)
            4 -> handleClick(p1 as View)
            5 -> handleClick(p1 as View)
            6 -> handleClick(p1 as View)
            7 -> {
                val link = p1 as String
                // The link is compared with the three config URLs in order and the first equal one
                // wins. A link that matches none opens nothing, and if two config URLs are equal
                // only the earlier branch runs.
                when (link) {
                    fragment.viewModel.configRepository.appConfig().privacyUrl -> {
                        WebViews.open(
                            fragment.requireActivity(), "privacy", link, R.string.webview_privacy_title,
                            false, 48
                        )
                    }

                    fragment.viewModel.configRepository.appConfig().termsUrl -> {
                        WebViews.open(
                            fragment.requireActivity(), "termsAndConditions", link,
                            R.string.webview_terms_and_condition_title, false, 48
                        )
                    }

                    // Manufacturer terms reuse the "privacy" tag and the terms title but pass true
                    // and 32 instead of false and 48.
                    fragment.viewModel.configRepository.appConfig().manufacturerTermsUrl -> {
                        WebViews.open(
                            fragment.requireActivity(),
                            "privacy",
                            link,
                            R.string.webview_terms_and_condition_title,
                            true,
                            32
                        )
                    }
                }
            }
            else -> handlePaymentMethodSelected(p1 as PaymentMethodWrapper)
        }
    }

    /**
     * Kinds 3 and 6, and the fallback, all do the same thing: refresh the checkout state.
     */
    private fun handleClick(view: View) {
        when (kind) {
            // Kind 1 only raises the view model's loading flag; kind 2 lowers it and also hides
            // the progress view.
            1 -> fragment.viewModel.setLoading(true)
            2 -> {
                fragment.viewModel.setLoading(false)
                fragment.setProgressVisible(false)
            }
            3 -> fragment.updateCheckoutState()
            4 -> {
                fragment.showLoading()
                fragment.setBuyButtonEnabled(false)
                fragment.viewModel.trackEvent(
                    TrackingEvent.ACTION_SELECT_OTHER_PAYMENT_METHOD,
                    Maps.of(
                        arrayOf(
                            AnalyticsParam.ITEM_TYPE to fragment.viewModel.currentItem()
                                ?.itemTypeForTrackingValue()
                        )
                    )
                )
                // The order is made for the method list after tracking; showLoading covers the
                // wait.
                fragment.viewModel.setLoading(false)
            }
            5 -> {
                // The sheet is dismissed first. The flash-sale coroutine then runs in the view
                // model's scope, and only for a SeltaRiaItem.
                fragment.dismiss()
                val item = fragment.item as? SeltaRiaItem
                if (item != null) {
                    val model = fragment.viewModel
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(model),
                        null,
                        null,
                        FlashSaleItemCoroutine(model, false, item, null),
                        3
                    )
                }
            }
            6 -> fragment.updateCheckoutState()
            else -> fragment.updateCheckoutState()
        }
    }

    /**
     * Kind 8 hands the method to a coroutine together with its adapter position. Every other kind
     * that reaches here goes through the status checks below.
     */
    private fun handlePaymentMethodSelected(paymentMethodWrapper: PaymentMethodWrapper) {
        when (kind) {
            8 -> {
                val methods = paymentMethodWrapper.paymentMethods
                if (methods != null) {
                    val model = fragment.viewModel
                    // optionsAdapter must be set. indexOf gives -1 if the wrapper is not among its
                    // items, and that -1 is passed on unchanged.
                    val index = fragment.optionsAdapter!!.items.indexOf(paymentMethodWrapper)
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(model),
                        null,
                        null,
                        PaymentMethodActionCoroutine(methods, model, index, null),
                        3
                    )
                }
            }
            else -> {
                // Only methods with ACTIVE card status do anything. For any other status the
                // selection is ignored and not tracked.
                if (paymentMethodWrapper.paymentMethods != null && paymentMethodWrapper.paymentMethods?.cardStatus == CardStatus.ACTIVE) {
                    // A FAKE_DOOR method without vouchers only opens a dialog showing its icon and
                    // name; it is never selected in the view model.
                    if (paymentMethodWrapper.paymentMethods?.paymentType == PaymentType.FAKE_DOOR &&
                        paymentMethodWrapper.paymentMethods?.hasVouchersEnabled == false
                    ) {
                        val paymentMethods = paymentMethodWrapper.paymentMethods as PaymentMethods

                        val dialog = PaymentMethodDialog().apply {
                            arguments = Bundle().apply {
                                // Only the first large icon's url is used. A null anywhere along
                                // the chain leaves that key out of the bundle, and the same holds
                                // for the name.
                                paymentMethods.icons?.largeIcons?.get(0)?.url?.let {
                                    putString("paymentMethodIcon", it)
                                }
                                paymentMethods.recurringInfo?.getDisplayValue(PaymentType.FAKE_DOOR)?.let {
                                    putString("paymentMethodName", it)
                                }
                            }
                        }

                        fragment.activeDialog = dialog
                        dialog.show(fragment.childFragmentManager, "ape_view")
                    } else {
                        // The method is selected before the quantity check, so it stays selected
                        // even when the toast rejects the quantity.
                        fragment.viewModel.selectPaymentMethod(paymentMethodWrapper.paymentMethods)

                        paymentMethodWrapper.paymentMethods?.let {
                            // A missing current item counts as 0 available, so any positive
                            // quantity is rejected. Example: 3 selected with 2 available shows the
                            // toast with "2" and re-enables the form, while 2 of 2 goes on to
                            // payment.
                            if (fragment.selectedQuantity > fragment.viewModel.currentItem()?.itemsAvailable ?: 0) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.resources.getString(R.string.checkout_view_toast_voucher_not_applicable_for_quantity).format(
                                        fragment.viewModel.currentItem()?.itemsAvailable?.toString() ?: "0"
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()
                                fragment.setEnabledState(true)
                            } else {
                                // binding must exist at this point. The pay button is disabled and
                                // loading is shown before the payment fragment opens for this
                                // method.
                                fragment.binding!!.paymentButton.isEnabled = false
                                fragment.showLoading()
                                fragment.openPaymentFragment(it)
                            }
                        }
                    }

                    // Tracking runs for every ACTIVE selection, including the fake-door dialog
                    // path. IS_SAVED_PAYMENT_METHOD is null when providerType is null, and
                    // IS_DEFAULT_PAYMENT_METHOD is true whenever the view model has any default
                    // method set.
                    paymentMethodWrapper.paymentMethods!!.run {
                        fragment.viewModel.trackEvent(
                            TrackingEvent.ACTION_PAYMENT_METHOD_SELECTED_FROM_LIST, Maps.of(
                                arrayOf(
                                    AnalyticsParam.PAYMENT_METHOD to paymentType?.name,
                                    AnalyticsParam.PAYMENT_PROVIDER to paymentProvider,
                                    AnalyticsParam.ORDER_ID to fragment.viewModel.orderId(),
                                    AnalyticsParam.IS_DEFAULT_PAYMENT_METHOD to (fragment.viewModel.defaultPaymentMethod != null),
                                    AnalyticsParam.IS_SAVED_PAYMENT_METHOD to (this.providerType?.equals("adyenSavedPaymentMethod")),
                                    AnalyticsParam.ITEM_TYPE to fragment.viewModel.currentItem()
                                        ?.itemTypeForTrackingValue(),
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
