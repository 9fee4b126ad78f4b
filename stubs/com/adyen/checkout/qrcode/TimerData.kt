// Stand-in for the payment SDK's QR code countdown state: milliseconds left and the progress percentage.
package com.adyen.checkout.qrcode

data class TimerData(val millisUntilFinished: Long, val progress: Int)
