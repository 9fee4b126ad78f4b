/*
 * Base fragment for the store login screens, bound to a view model scoped to the store login
 * navigation graph. It connects that view model's navigation, loading and error events to the UI.
 * Back presses go through finishIfDone, both from the activity dispatcher and from the toolbar
 * back button.
 */
package storelogin

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import app.ui.binding.ActionRowBinding
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import dagger.hilt.android.internal.managers.g_2
import app.exception.ApiException
import util.ViewUtils
import views.ViewBindings
import app.checkout.overview.LoadingPopup
import app.discover.view.SwitchLambda
import app.util.ViewExtensions

abstract class StoreLoginBaseFragment(layoutId: Int) : BaseFragment(layoutId, 13) {

    private val compatCallback = NavigationBackCallback(17, this)
    // The view model is scoped to the store login navigation graph
    private val viewModelDelegate by navGraphViewModels<StoreLoginViewModel>(R.id.join_tgtg_navigation) { SwitchLambda(11, this).invoke() as ViewModelProvider.Factory }

    /**
     * Public so that callbacks holding the fragment can show and hide the same popup.
     */
    var loadingDialog: LoadingPopup? = null
    fun getViewModel(): StoreLoginViewModel {
        return viewModelDelegate
    }
    val viewModel: StoreLoginViewModel
        @JvmName("viewModelValue") get() = getViewModel()

    // Closes the flow on the success screen or when there is nothing left to pop.
    fun finishIfDone(navController: NavController, activity: FragmentActivity): Boolean {
        // Always returns true. Outside the success screen, a successful pop ends here. On the
        // success screen, or when popBackStack finds nothing to pop, the activity finishes with a
        // left-to-right slide.
        if (!(navController.currentDestination?.id == R.id.recommendStoreSuccessFragment) && navController.popBackStack()) {
            return true
        }
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        return true
    }

    final override fun onStart() {
        super.onStart()
        // Added on each start and removed on each stop, so the callback only intercepts back
        // presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(compatCallback)
    }
    final override fun onStop() {
        compatCallback.remove()
        super.onStop()
    }
    lateinit var toolbar: ActionRowBinding

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The context is cast to StoreLoginActivity, so this throws if the fragment is hosted
        // elsewhere. The toolbar comes from that activity's binding and is available to subclasses
        // once this has run.
        val binding = (g_2.b(requireContext()) as StoreLoginActivity).binding
        toolbar = binding.toolbar

        val fragmentContext = requireContext()
        // With TalkBack on, focus moves to the screen title and the title is read aloud. The
        // layout must contain a view with id title.
        if (ViewUtils.isTalkBackEnabled(fragmentContext)) {
            val title = view.findViewById<TextView>(R.id.title)
            title.requestFocus()
            title.announceForAccessibility(title.getText())
        }

        // All observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        ViewExtensions.observeEvent(
            getViewModel().navigationEvents,
            getViewLifecycleOwner(),
            { navigationId: Any? ->
                ViewBindings.findNavController(
                    this
                ).navigate(navigationId as Int, null as Bundle?)
            }
        )

        ViewExtensions.observeEvent(
            getViewModel().loadingEvents,
            getViewLifecycleOwner(),
            { loading: Any? ->

                if (loading == true) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingPopup(getContext())
                    }
                    loadingDialog?.showAt(getView())
                } else {
                    loadingDialog?.hide()
                }

            }
        )

        ViewExtensions.observeEvent(
            getViewModel().errorEvents,
            getViewLifecycleOwner(),
            { error: Any? ->

                if (error is ApiException && error.errorCode == "EMAIL_ALREADY_IN_USE") {
                    // Only an ApiException with code EMAIL_ALREADY_IN_USE gets this specific
                    // message. Every other error shows the generic one.
                    Toast.makeText(getContext(), R.string.generic_error_email_already_in_use, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(getContext(), R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
                }
            }
        )

        ViewExtensions.setOnSafeClickListener(
            binding.toolbar.backButton,
            { _: View ->
                finishIfDone(ViewBindings.findNavController(this), requireActivity())
            }
        )
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity?) {
            // Does nothing without an activity or without a focused view, because the window token
            // comes from the focused view.
            if (activity == null) {
                return
            }
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                (activity.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }
    }
}
