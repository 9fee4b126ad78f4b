// Stand-in for the payment SDK's Bancontact card view (a plain container): remembers whether the user asked to store the card.
package com.adyen.checkout.bcmc

import android.content.Context
import android.widget.CompoundButton
import android.widget.LinearLayout

class BcmcView(context: Context) : LinearLayout(context) {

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
