/*
 * Sends a compound button's checked change to one of several handlers, picked by b, with c holding
 * the target that the branch casts to the type it expects. Each instance serves one target, so b
 * and c must match or the cast throws ClassCastException.
 */
package com.adyen.checkout.bcmc

import android.widget.Button
import android.widget.CompoundButton
import app.browse.BrowseFragment
import browse.SoldOutToggleJob
import collections.MapBuilder
import com.adyen.checkout.card.CardView
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.j
import coroutines.CoroutineLauncher
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils

// Dispatches checked-change events to the handler selected by [b].
class c_2(
        @JvmField val b: Int,
        @JvmField val c: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (b) {
            0 -> BcmcView.c(c as BcmcView, buttonView, isChecked)
            1 -> CardView.o(c as CardView, buttonView, isChecked)
            2 -> {
                // The binding is nullable, and the !! throws if the activity has none when the box
                // is toggled.
                val binding = (c as EmailAccessActivity).binding
                (binding!!.actionButton as Button).isEnabled = isChecked
            }
            3 -> {
                val fragment = c as BrowseFragment
                // A detached fragment gets no filter change, no job and no analytics event.
                if (!fragment.isDetached) {
                    // The switch means "show sold out", so the stored flag is its inverse: checked
                    // true gives hideSoldOut false.
                    val hideSoldOut = !isChecked
                    val state = fragment.filters().state
                    // Both filter objects in the state pair get the same flag so they stay in
                    // step.
                    state.first.hideSoldOut = hideSoldOut
                    state.second.hideSoldOut = hideSoldOut
                    CoroutineLauncher.launch(ViewUtils.lifecycleScope(fragment), null, null, SoldOutToggleJob(fragment, null), 3)
                    val model = fragment.viewModel()
                    // Example: unchecking sends ACTION "hide" and sets hideSoldOut to true.
                    val soldOutState = if (isChecked) "show" else "hide"
                    model.analytics.trackEventWithParams(
                            TrackingEvent.TEMP_ACTION_SOLD_OUT,
                            MapBuilder.mapOf(Pair(AnalyticsParam.ACTION, soldOutState))
                    )
                }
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
