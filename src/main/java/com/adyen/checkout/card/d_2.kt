package com.adyen.checkout.card

import android.view.View
import android.widget.AdapterView
import app.checkout.overview.CountryPopup
import app.locationpicker.LocationPickerView

/**
 * The app's list item click listeners, grouped in one class: `kind` picks what `target` is.
 * 1: the location picker's view, whose list rows are its search results; 2: a [CountryPopup],
 * whose list rows are its countries in order.
 */
class d_2(val kind: Int, val target: Any) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            2 -> {
                val popup = target as CountryPopup
                popup.listener?.onCountrySelected(popup.countries[position])
                popup.dismiss()
            }
            1 -> (target as LocationPickerView).onResultPicked(position)
            else -> {}
        }
    }
}
