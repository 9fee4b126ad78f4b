/*
 * Hosts the web-based store sign-up as a Compose screen and passes the fragment itself to
 * StoreSignupWebContent, so the content can reach the view model. The view model is scoped to the
 * join_tgtg_navigation graph, so it outlives this fragment while that graph stays on the back
 * stack. On each resume the fragment launches the onboarding-settings coroutine on the view
 * model's scope.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import com.app.tgtg.R
import kotlinx.coroutines.launch
import storelogin.StoreSignupWebContent
import storelogin.storeOnboardingSettingsCoroutine

class StoreSignupFragmentWeb : Fragment() {

    // Shared with the other store login screens through the navigation graph
    val viewModelDelegate = navGraphViewModels<StoreLoginViewModel>(R.id.join_tgtg_navigation) { requireActivity().defaultViewModelProviderFactory }

    /**
     * Resolved through the delegate on first access.
     */
    val viewModel: StoreLoginViewModel
        get() = viewModelDelegate.value

    /** The view model, as the compiled sign-up screen (app.ui.screens.ScreenContent kind 20) reads it. */
    fun m(): StoreLoginViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                StoreSignupWebContent(this@StoreSignupFragmentWeb)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // This runs on every resume, not just once, so returning to this screen fetches the
        // settings again.
        model.viewModelScope.launch { storeOnboardingSettingsCoroutine(model) }
    }
}
