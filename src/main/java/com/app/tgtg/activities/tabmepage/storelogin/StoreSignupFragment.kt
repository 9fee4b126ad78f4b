/*
 * Builds the store sign-up form by resolving the layout's views into a binding, pre-filling email
 * and phone from the current user, and mirroring each edit into the shared view model. Each text
 * listener stores its field in the view model and then calls updateNextButtonState. That method
 * enables the primary view only when name, email, country code, phone number and a selected
 * country are all present. Country loading runs on the view model's scope, and lazyState and state
 * are observed for the view's lifecycle.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.adyen.checkout.issuerlist.a_2
import com.app.tgtg.R
import com.app.tgtg.customview.InputFieldView
import app.ui.binding.ScreenBinding
import app.util.launchAndCollectFlow
import androidx.lifecycle.viewModelScope
import helpers.AndroidUtils as ViewBindingUtils
import app.checkout.overview.CountryPopup
import extensions.setOnClickAction
import kotlinx.coroutines.launch
import app.store.view.ClickActionHandler
import storelogin.loadCountriesCoroutine
import storelogin.SignupStateObserver
import storelogin.StoreLoginBaseFragment
import app.checkout.overview.SignupDependency
import tracking.TrackingEvent

class StoreSignupFragment : StoreLoginBaseFragment(R.layout.store_signup_view) {

    var binding: ScreenBinding? = null
    lateinit var signupDependency: SignupDependency
    var countryPopup: CountryPopup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Look up the layout's views; the first one missing is reported by its resource name
        var missingId = R.id.btnNext
        // Each lookup sets missingId before it runs, so when any cast yields null the block
        // returns null and the throw below names exactly that view; for example, if storeIcon is
        // absent, the message names R.id.storeIcon.
        binding = run {
            val button = ViewBindingUtils.findChildViewById(view, R.id.btnNext) as Button? ?: return@run null
            missingId = R.id.countryField
            val countryField = ViewBindingUtils.findChildViewById(view, R.id.countryField) as TextView? ?: return@run null
            missingId = R.id.countryTitle
            val countryTitle = ViewBindingUtils.findChildViewById(view, R.id.countryTitle) as TextView? ?: return@run null
            missingId = R.id.description
            val description = ViewBindingUtils.findChildViewById(view, R.id.description) as TextView? ?: return@run null
            missingId = R.id.inputFieldEmail
            val inputFieldEmail =
                ViewBindingUtils.findChildViewById(view, R.id.inputFieldEmail) as InputFieldView? ?: return@run null
            missingId = R.id.inputFieldName
            val inputFieldName =
                ViewBindingUtils.findChildViewById(view, R.id.inputFieldName) as InputFieldView? ?: return@run null
            missingId = R.id.inputFieldPhoneNumber
            val inputFieldPhoneNumber =
                ViewBindingUtils.findChildViewById(view, R.id.inputFieldPhoneNumber) as InputFieldView? ?: return@run null
            missingId = R.id.ivRightIcon
            val ivRightIcon = ViewBindingUtils.findChildViewById(view, R.id.ivRightIcon) as ImageView? ?: return@run null
            missingId = R.id.storeIcon
            val storeIcon = ViewBindingUtils.findChildViewById(view, R.id.storeIcon) as ImageView? ?: return@run null
            // The root view is cast to ConstraintLayout, so a layout with a different root type
            // fails here with a ClassCastException.
            ScreenBinding(
                view as ConstraintLayout, button, countryField, countryTitle, description,
                inputFieldEmail, inputFieldName, inputFieldPhoneNumber, ivRightIcon, storeIcon
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        toolbar.titleView.text = getString(R.string.store_signup_title)
        binding?.let { layoutBinding ->
            layoutBinding.quaternaryView.setText(viewModel.userRepository.currentUser().email)
            viewModel.email = viewModel.userRepository.currentUser().email.orEmpty()
            layoutBinding.quaternaryView.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            layoutBinding.quaternaryView.setInputFieldEnabled(viewModel.userRepository.currentUser().email.isNullOrEmpty())


            val userPhoneCode = viewModel.userRepository.currentUser().phoneCountryCode
            // The user's own code is used unless it is null or blank, then the country settings'
            // suggestion, then an empty string; for example, 45 shows +45 and stores 45, while no
            // code at all shows + and stores an empty countryCode, which keeps the button
            // disabled.
            val phoneCode = (if (!userPhoneCode.isNullOrBlank()) {
                viewModel.userRepository.currentUser().phoneCountryCode
            } else {
                viewModel.userRepository.countrySettings().phoneCountryCodeSuggestion
            }) ?: ""

            //set the code with plus if not exist
            val phoneCodeWithPlus = if (!phoneCode.startsWith("+")) "+$phoneCode" else phoneCode

            layoutBinding.senaryView.setCountryCode(phoneCodeWithPlus)
            //remove plus
            viewModel.countryCode = phoneCodeWithPlus.replace("+", "")
            layoutBinding.senaryView.setInputType(android.text.InputType.TYPE_CLASS_PHONE)
            layoutBinding.senaryView.setText(viewModel.userRepository.currentUser().phoneNumber)
            // This may be null, which counts as missing in updateNextButtonState.
            viewModel.phoneNumber = viewModel.userRepository.currentUser().phoneNumber
        }

        val model = viewModel
        // Launched on viewModelScope, so the load lives as long as the view model rather than this
        // view.
        model.viewModelScope.launch { loadCountriesCoroutine(model) }

        viewModel.lazyState.observe(viewLifecycleOwner, a_2(11, this))

        // Both observations are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and restart when it is created again.
        viewModel.state.launchAndCollectFlow(viewLifecycleOwner, SignupStateObserver(this, 0))
        val layoutBinding = binding!!
        layoutBinding.quinaryView.setTextChangeListener {
            viewModel.name = it.toString()
            updateNextButtonState()
        }
        layoutBinding.quaternaryView.setTextChangeListener {
            viewModel.email = it.toString()
            updateNextButtonState()
        }
        layoutBinding.senaryView.setCountryCodeTextChangeListener {
            // Every plus sign is stripped, matching the form stored at startup, so countryCode
            // never holds the prefix.
            viewModel.countryCode = it.toString().replace("+", "", false)
            updateNextButtonState()
        }
        layoutBinding.senaryView.setTextChangeListener {
            viewModel.phoneNumber = it.toString()
            updateNextButtonState()
        }

        // The click handler receives the binding so it can read the form's views when the primary
        // view is tapped.
        layoutBinding.primaryView.setOnClickAction(ClickActionHandler(this, 13, layoutBinding))

        // Tracked on every view creation, including returns to this screen from the back stack.
        viewModel.eventTracker.trackEvent(TrackingEvent.SCREEN_STORE_SIGNUP)
    }

    /** Checks the form again, e.g. after the country list reloads. */
    fun validateForm() = updateNextButtonState()

    /**
     * isNullOrEmpty rejects only null and zero-length text, so whitespace-only input counts as
     * filled in.
     */
    fun updateNextButtonState() {
        val enableButton =
            !viewModel.name.isNullOrEmpty() && !viewModel.email.isNullOrEmpty() && !viewModel.countryCode.isNullOrEmpty() && !viewModel.phoneNumber.isNullOrEmpty()
                    && viewModel.country != null
        // Throws if called before onViewCreated has set binding.
        binding!!.primaryView.setEnabled(enableButton)
    }
}
