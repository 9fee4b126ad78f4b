package app.checkout.overview

import com.app.tgtg.model.remote.Country

/** Told which country was picked in a [CountryPopup]. */
interface OnCountrySelectedListener {
    fun onCountrySelected(country: Country)
}
