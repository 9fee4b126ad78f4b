// Stand-in for the payment SDK's BLIK code view: a plain container where the SDK would draw its input.
package com.adyen.checkout.blik

import android.content.Context
import android.widget.LinearLayout

class BlikView(context: Context) : LinearLayout(context)
