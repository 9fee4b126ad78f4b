package com.adyen.checkout.bcmc

import android.widget.Button
import android.widget.CompoundButton
import com.adyen.checkout.card.CardView
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.j
import kotlinx.coroutines.launch
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils

// Dispatches checked-change events to the handler selected by [b].
class c_2(
        @JvmField val b: Int,
        @JvmField val c: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The runtime type of c must match b, otherwise the cast throws ClassCastException.
        when (b) {
            0 -> BcmcView.c(c as BcmcView, buttonView, isChecked)
            1 -> CardView.o(c as CardView, buttonView, isChecked)
            2 -> {
                // binding!! throws if the activity has no binding yet.
                val binding = (c as EmailAccessActivity).binding
                (binding!!.actionButton as Button).isEnabled = isChecked
            }
            4 -> {
                // only changes made by the user are forwarded
                if (buttonView.isPressed) {
                    (c as Function1<Boolean, Unit>).invoke(isChecked)
                }
            }
            else -> (c as Chip).j?.onCheckedChanged(buttonView, isChecked)
        }
    }
}
