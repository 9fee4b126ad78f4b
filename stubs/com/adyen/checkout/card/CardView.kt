// Stand-in for the payment SDK's card input view: remembers whether the user asked to store the card.
package com.adyen.checkout.card

import android.widget.CompoundButton

class CardView {

    var storePaymentMethod: Boolean = false
        private set

    companion object {
        /** The "save card" switch changed. */
        @JvmStatic
        fun o(view: CardView, buttonView: CompoundButton, isChecked: Boolean) {
            view.storePaymentMethod = isChecked
        }
    }
}
