// Stand-in for the payment SDK's QR code view: keeps the last countdown state it was given.
package com.adyen.checkout.qrcode

import android.view.View

class QRCodeView {

    var timerData: TimerData? = null
        private set

    companion object {
        /** The countdown moved on. */
        @JvmStatic
        fun onTimerDataChanged(view: QRCodeView, timerData: TimerData) {
            view.timerData = timerData
        }

        /** The copy-code button was clicked. */
        @JvmStatic
        fun a(view: QRCodeView, clicked: View) {}
    }
}
