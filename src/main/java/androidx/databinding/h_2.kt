package androidx.databinding

import app.checkout.overview.OnCountrySelectedListener
import app.login.terms.TermsBottomSheet
import com.app.tgtg.model.remote.Country

/**
 * The app's country-picked callbacks, grouped in one class: `kind` picks the screen `target` is.
 * 1: terms sheet, 2: edit address, 3: store signup.
 */
class h_2(val kind: Int, val target: Any) : OnCountrySelectedListener {

    override fun onCountrySelected(country: Country) {
        when (kind) {
            1 -> {
                val fragment = target as TermsBottomSheet
                fragment.showCountry(country)
            }
        }
    }
}
