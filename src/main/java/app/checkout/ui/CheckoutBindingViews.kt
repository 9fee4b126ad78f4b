package app.checkout.ui

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.CheckoutBinding

/** The max-per-customer label under the quantity selector. */
val CheckoutBinding.maxAmountText: TextView
    get() = tvMaxQuantity

/** The button that starts the payment of the selected method. */
val CheckoutBinding.paymentButton: Button
    get() = btnBuy

/** The container of the checkout pages, the payment options list included. */
val CheckoutBinding.flPaymentMethods: FrameLayout
    get() = llContainer
