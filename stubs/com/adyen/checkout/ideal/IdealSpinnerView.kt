// Stand-in for the payment SDK's iDEAL bank picker: a plain container where the SDK would draw its list.
package com.adyen.checkout.ideal

import android.content.Context
import android.widget.LinearLayout

class IdealSpinnerView(context: Context) : LinearLayout(context)
