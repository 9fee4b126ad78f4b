package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ak.createViewModelLazy
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ui.screens.ScreenContent
import app.badges.ViewModelOwnerFactory
import app.ui.phoneprompt.FragmentViewModelProvider
import pm.CoroutineLauncher
import scopes.ViewModelScopes
import storelogin.StoreOnboardingSettingsCoroutine

/**
 * Same store signup flow, rendered with Compose instead of the XML layout.
 */
class StoreSignupFragmentWeb : Fragment() {

    val viewModelDelegate = createViewModelLazy(
        StoreLoginViewModel::class,
        ViewModelOwnerFactory(this, 13),
        FragmentViewModelProvider(this, 29),
        ViewModelOwnerFactory(this, 14)
    )

    val viewModel: StoreLoginViewModel
        get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the onboarding settings are reloaded each
        // time the screen comes back to the front.
        val model = viewModel
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(model), null, null, StoreOnboardingSettingsCoroutine(model, null), 3)
    }
}
