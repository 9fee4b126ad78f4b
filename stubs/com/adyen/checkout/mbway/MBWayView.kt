// Stand-in for the payment SDK's MB WAY phone view: a plain container where the SDK would draw its input.
package com.adyen.checkout.mbway

import android.content.Context
import android.widget.LinearLayout

class MBWayView(context: Context) : LinearLayout(context)
