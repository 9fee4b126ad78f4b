/*
 * Hosts a third-party login consent step: the user picks a country, accepts terms, then continues
 * with Facebook or Google sign-in. onCreateView builds the view binding by hand. onViewCreated
 * wires observers on the activity-scoped LoginViewModel, starts country loading and enables
 * Continue only while terms are checked. showCountry pushes a selection into both the view model
 * and the consent view. onButtonClicked checks connectivity, locks the UI and hands off to a login
 * helper whose callback reports back through the view model's loginResult; the observer then shows
 * a toast, dismisses the sheet or unlocks the UI.
 */
package app.login.terms

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.Country
import com.adyen.checkout.issuerlist.a_2
import com.facebook.login.widget.LoginButton
import app.checkout.overview.CountryPopup
import app.checkout.ui.BaseHiltFragment
import app.login.GoogleSignInHelper
import app.login.FacebookLoginHelper
import app.login2.LoadCountriesCoroutine
import app.login2.LoginViewModelCallback
import app.ui.binding.FragmentOnboardingBinding
import app.util.LiveDataObserver
import app.util.ViewExtensions
import app.auth.LoginType
import kotlinx.coroutines.launch
import util.ViewUtils
import scopes.ViewModelScopes
import tracking.TrackingEvent

class TermsBottomSheet : BaseHiltFragment(3) {

  /**
   * Scoped to the hosting activity, so the selected country, login type and helpers stored here
   * are shared with that activity and its other fragments.
   */
  val viewModel: LoginViewModel by activityViewModels()
  var _binding: FragmentOnboardingBinding? = null
  /**
   * Throws if read before onCreateView has assigned the binding.
   */
  val binding get() = _binding!!
  var popup: CountryPopup? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    val root = inflater.inflate(R.layout.terms_bottom_sheet, container, false)

    // Each required view is looked up and checked in turn; a missing one fails at once, with its
    // resource name in the message, instead of causing a null crash later.
    val btnContinueId = R.id.btnContinue
    val btnContinue = root.findViewById<Button?>(btnContinueId)
    if (btnContinue == null) {
      val missingId = root.resources.getResourceName(btnContinueId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    val btnFacebookLoginId = R.id.btnFacebookLogin
    val btnFacebookLogin = root.findViewById<LoginButton?>(btnFacebookLoginId)
    if (btnFacebookLogin == null) {
      val missingId = root.resources.getResourceName(btnFacebookLoginId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    val countryTitleId = R.id.countryTitle
    val countryTitle = root.findViewById<TextView?>(countryTitleId)
    if (countryTitle == null) {
      val missingId = root.resources.getResourceName(countryTitleId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    val etCountryTextId = R.id.etCountryText
    val etCountryText = root.findViewById<TextView?>(etCountryTextId)
    if (etCountryText == null) {
      val missingId = root.resources.getResourceName(etCountryTextId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    val loadingId = R.id.loading
    val loading = root.findViewById<TGTGLoadingView?>(loadingId)
    if (loading == null) {
      val missingId = root.resources.getResourceName(loadingId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    val termsViewId = R.id.termsView
    val termsView = root.findViewById<TermsConsentView?>(termsViewId)
    if (termsView == null) {
      val missingId = root.resources.getResourceName(termsViewId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    val titleId = R.id.title
    val title = root.findViewById<TextView?>(titleId)
    if (title == null) {
      val missingId = root.resources.getResourceName(titleId)
      throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    _binding = FragmentOnboardingBinding(
        root as ConstraintLayout, btnContinue, btnFacebookLogin, countryTitle, etCountryText, loading,
        termsView, title,
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The spinner shows from the start, while countries are requested below.
    binding.loading.setVisibility(View.VISIBLE)

    viewModel.countries.observe(this, a_2(4, this))
    viewModel.error.observe(
        this,
        LiveDataObserver { error ->
          ViewUtils.showError(requireContext(), error)
          dismiss()
        })
    viewModel.loginResult.observe(
        this,
        LiveDataObserver { result ->
          when (result.status) {
            // Statuses 1, 3 and 5 leave the sheet untouched; any status not listed here falls
            // through to the servers-busy toast after the when.
            1, 3, 5 -> {
              return@LiveDataObserver
            }

            2 -> {
              // A null messageRes falls back to the generic undefined-error text.
              var con2 = resources.getText(
                  result.messageRes ?: R.string.generic_err_undefined_error)
              Toast.makeText(requireContext(), con2, Toast.LENGTH_SHORT).show()
              dismiss()
              return@LiveDataObserver
            }

            // Status 4 is the only branch that unlocks the UI, undoing what onButtonClicked did,
            // so the user can press Continue again.
            4 -> {
              ViewExtensions.setVisible(binding.loading, false)
              binding.btnContinue.setEnabled(true)
              return@LiveDataObserver
            }

            6 -> {
              val con = resources.getText(
                  result.messageRes ?: R.string.generic_err_undefined_error)
              Toast.makeText(requireContext(), con, Toast.LENGTH_SHORT).show()
              dismiss()
              return@LiveDataObserver
            }

            7 -> {
              val con = resources.getText(
                  R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
              Toast.makeText(requireContext(), con, Toast.LENGTH_SHORT).show()
              dismiss()
              return@LiveDataObserver
            }
          }
          // Default for unlisted statuses, e.g. 0 or 8: shows messageRes, or the servers-busy text
          // when it is null, then dismisses.
          val con = resources.getText(
              result.messageRes ?: R.string.generic_error_servers_are_busy)
          Toast.makeText(requireContext(), con, Toast.LENGTH_SHORT).show()
          dismiss()
        })
    val scope = ViewModelScopes.viewModelScope(viewModel)
    scope.launch { LoadCountriesCoroutine(viewModel, null)(this) }
    ViewExtensions.setOnClick(binding.etCountryText) { v ->
      popup?.showAtLocation(v, Gravity.CENTER, 0, 0)
    }
    val termsView = binding.termsView
    termsView.configure(true)
    termsView.refresh()
    // Continue's enabled state follows the checkbox: each change sets it to the checked value.
    termsView.setOnChecked { z ->
      binding.btnContinue.setEnabled(z)
    }
    ViewExtensions.setOnClick(binding.btnContinue) { v ->
      onButtonClicked(v)
    }
    viewModel.trackEvent(TrackingEvent.SCREEN_THIRDPARTY_TERMS, null)
  }

  /**
   * Stores the choice on the shared view model and syncs the consent view. With null, the field
   * shows a placeholder and both links are set to empty strings; if a country's termsUrl or
   * privacyUrl is null, only that link becomes empty.
   */
  fun showCountry(country: Country?) {
    viewModel.selectedCountry = country
    binding.termsView.setCountry(country)
    if (country == null) {
      binding.etCountryText.setText(R.string.terms_no_country_selected)
      val activity = requireActivity()
      binding.termsView.setTermsLinks(activity, "", "")
    } else {
      binding.etCountryText.setText(country.displayName)
      val activity = requireActivity()
      val termsUrl = country.termsUrl ?: ""
      val privacyUrl = country.privacyUrl ?: ""
      binding.termsView.setTermsLinks(activity, termsUrl, privacyUrl)
    }
  }

  /**
   * Offline, it shows a toast and returns with Continue still enabled and no spinner. Online, it
   * disables Continue and shows the spinner before starting sign-in, so repeated taps cannot start
   * a second attempt; in the observer above, status 4 restores them.
   */
  private fun onButtonClicked(view: View) {
    val result = ViewUtils.isOnline(requireContext())
    if (!result) {
      val text = resources.getText(
          R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
      Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
      return
    }
    binding.btnContinue.setEnabled(false)
    binding.loading.setVisibility(View.VISIBLE)

    when (viewModel.loginType) {
      // Wraps the layout's Facebook LoginButton and clicks it in code, so the Facebook flow starts
      // without a user tap; its outcome reaches the view model through LoginViewModelCallback.
      LoginType.FACEBOOK -> {
        val facebookLoginHelper = FacebookLoginHelper(requireContext(), binding.btnFacebookLogin)
        viewModel.facebookLoginHelper = facebookLoginHelper
        facebookLoginHelper.callback = LoginViewModelCallback(viewModel)
        facebookLoginHelper.loginButton.performClick()
      }

      else -> {
        // Any login type other than FACEBOOK takes the Google path. The helper is kept on the
        // shared view model, so it is still reachable when the result arrives at the hosting
        // activity.
        val googleSigninHelper = GoogleSignInHelper(requireActivity())
        viewModel.googleSignInHelper = googleSigninHelper
        googleSigninHelper.callback = LoginViewModelCallback(viewModel)

        // The sign-in result is delivered to the hosting activity under request code 4321
        val signInIntent = googleSigninHelper.client.signInIntent
        googleSigninHelper.activity.startActivityForResult(signInIntent, 4321)
      }
    }
  }
}
