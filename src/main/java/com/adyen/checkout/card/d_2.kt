package com.adyen.checkout.card

import android.view.View
import android.widget.AdapterView
import app.checkout.overview.CountryPopup

/**
 * The app's list item click listeners, grouped in one class: `kind` picks what `target` is.
 * 2: a [CountryPopup], whose list rows are its countries in order.
 */
class d_2(val kind: Int, val target: Any) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            2 -> {
                val popup = target as CountryPopup
                popup.listener?.onCountrySelected(popup.countries[position])
                popup.dismiss()
            }
            // Kind 1 is the location picker's search result list; its view class is not written yet.
            else -> {}
        }
    }
}
