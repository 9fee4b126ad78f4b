package androidx.databinding

import app.checkout.overview.OnCountrySelectedListener
import app.login.terms.TermsBottomSheet
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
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
            2 -> {
                val activity = target as EditAddressActivity
                // The address keeps the ISO code; the field shows the readable name.
                activity.selectedCountry = country.countryIso
                activity.binding!!.subtitleText.text = country.displayName
                activity.updateSaveButton(country.countryIso != activity.viewModel.currentAddress()?.country)
            }
            else -> {
                val fragment = target as StoreSignupFragment
                fragment.getViewModel().selectedCountry = country
                fragment.binding!!.countryField.text = country.displayName
                fragment.updateNextButtonState()
            }
        }
    }
}
