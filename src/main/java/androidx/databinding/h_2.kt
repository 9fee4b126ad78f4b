package androidx.databinding

import android.widget.TextView
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment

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
            3 -> {
                // The chosen country is shown in its field and counts toward the complete form.
                val fragment = target as StoreSignupFragment
                fragment.viewModel.selectedCountry = country
                (fragment.binding!!.countryField as TextView).text = country.displayName
                fragment.countryPopup?.dismiss()
                fragment.validateForm()
            }
        }
    }
}
