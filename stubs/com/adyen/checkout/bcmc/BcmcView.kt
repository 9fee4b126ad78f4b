// Stand-in for the payment SDK's Bancontact card view: remembers whether the user asked to store the card.
package com.adyen.checkout.bcmc

import android.widget.CompoundButton

class BcmcView {

    var storePaymentMethod: Boolean = false
        private set

    companion object {
        /** The "save card" switch changed. */
        @JvmStatic
        fun c(view: BcmcView, buttonView: CompoundButton, isChecked: Boolean) {
            view.storePaymentMethod = isChecked
        }
    }
}
