package storelogin

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import app.badges.IndexedCallback
import app.base.BaseFragment
import app.ui.binding.ActionRowBinding
import app.ui.NavigationBackCallback
import app.checkout.ui.ExtrasLambda
import app.checkout.ui.ViewModelStoreFactory
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import composables.ComposableLambdas
import dagger.hilt.android.internal.managers.g_2
import app.discover.view.SwitchLambda
import errors.ApiException
import util.ViewUtils
import kotlin.jvm.internal.Reflection
import views.ViewBindings
import app.checkout.overview.LoadingPopup
import app.util.ViewExtensions

/**
 * Shared base for store login screens: one view model per navigation graph, the toolbar back
 * button, and the loading popup and error toasts.
 */
abstract class StoreLoginBaseFragment(layoutId: Int) : BaseFragment(layoutId, 13) {

    private val compatCallback = NavigationBackCallback(17, this)
    private val viewModelDelegate: ViewModelLazy<StoreLoginViewModel>

    init {
        val factoryProducer = SwitchLambda(11, this)
        // The view model is scoped to the store login navigation graph
        val navGraphEntry = lazy(IndexedCallback(this, R.id.join_tgtg_navigation, 2))
        viewModelDelegate = ComposableLambdas.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(StoreLoginViewModel::class.java),
            ViewModelStoreFactory(navGraphEntry, 14),
            ExtrasLambda(navGraphEntry, 14),
            factoryProducer
        )
    }

    var loadingDialog: LoadingPopup? = null
    fun getViewModel(): StoreLoginViewModel {
        return viewModelDelegate.getValue() as StoreLoginViewModel
    }

    // Closes the flow on the success screen or when there is nothing left to pop.
    fun finishIfDone(navController: q4.p_2, activity: FragmentActivity): Boolean {
        // Returns early when not on the success screen and n() returns true; otherwise the
        // activity finishes with a left-to-right slide.
        if (!(navController.g()?.i == R.id.recommendStoreSuccessFragment) && navController.n()) {
            return true
        }
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        // Always true, whichever branch ran.
        return true
    }

    final override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so the callback is only registered while the
        // fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(compatCallback)
    }
    final override fun onStop() {
        compatCallback.remove()
        super.onStop()
    }
    lateinit var toolbar: ActionRowBinding

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The result of g_2.b must be a StoreLoginActivity, or the cast throws.
        val binding = (g_2.b(getContext()) as StoreLoginActivity).binding
        toolbar = binding.toolbar

        val fragmentContext = requireContext()
        // With TalkBack on, the layout must contain R.id.title, or the call on the missing view
        // fails.
        if (ViewUtils.isTalkBackEnabled(fragmentContext)) {
            val title = view.findViewById<TextView>(R.id.title)
            title.requestFocus()
            title.announceForAccessibility(title.getText())
        }

        ViewExtensions.observe(
            getViewModel().navigationEvents,
            getViewLifecycleOwner(),
            { navigationId: Int ->
                ViewBindings.findNavController(
                    this
                ).l(navigationId, null as Bundle?)
            }
        )

        ViewExtensions.observe(
            getViewModel().loadingEvents,
            getViewLifecycleOwner(),
            { loading: Boolean ->

                if (loading) {
                    // One popup per fragment, created on the first loading event and reused.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingPopup(getContext())
                    }
                    loadingDialog?.showAt(getView())
                } else {
                    loadingDialog?.hide()
                }

            }
        )

        ViewExtensions.observe(
            getViewModel().errorEvents,
            getViewLifecycleOwner(),
            { error: Throwable ->

                if (error is ApiException && error.errorCode == "EMAIL_ALREADY_IN_USE") {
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
            // A null activity or no focused view leaves nothing to hide.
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
