package com.adyen.threeds2.internal

import android.view.View
import android.widget.EditText
import app.animation.AnimationCallback
import app.map.camera.CameraUpdate
import app.ui.binding.HowDoesItWorkBinding
import app.ui.binding.LoyaltyBannerBinding
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.map.GeoPoint
import com.app.tgtg.model.remote.item.LatLngInfo
import java.util.function.Consumer

// R8-merged callback lambdas of the app: [kind] picks the behaviour, [target] and [value] are what it acts on.
// It also takes a value handed on by a listener (a text watcher's text, for kind 4).
class k_2(private val target: Any, private val kind: Int, private val value: Any?) : AnimationCallback, callback.AnimationCallback<Any?> {
    override fun accept(obj: Any?) = onAnimationEnd(obj)

    override fun onAnimationEnd(animation: Any?) {
        when (kind) {
            // The how-does-it-work icon has faded in: the toolbar and steps below it are shown.
            3 -> {
                val binding = value as HowDoesItWorkBinding
                binding.appIconImage.alpha = 1f
                binding.scrollView.visibility = View.VISIBLE
            }
            // The location picker's search text changed: the field's end shows a clear icon while
            // it holds text.
            4 -> {
                val field = (value as LoyaltyBannerBinding).editText as EditText
                val icon = if ((animation as CharSequence).isEmpty()) 0 else android.R.drawable.ic_menu_close_clear_cancel
                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }
            // The location picker got the device's position: the map goes there, chosen by GPS.
            5 -> {
                val point = animation as GeoPoint
                (target as LocationPickerViewModel).isGpsSource = true
                @Suppress("UNCHECKED_CAST")
                (value as Consumer<CameraUpdate>).accept(CameraUpdate(LatLngInfo(point.latitude, point.longitude)))
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
