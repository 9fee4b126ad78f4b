package com.app.tgtg.activities.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.badges.BadgesCtaHandler
import app.badges.BadgesDismissAction
import app.badges.BadgesFragmentUpdateLambda
import app.badges.FetchUserBadgesCoroutine
import kotlinx.coroutines.launch
import o0.z2_2
import pm.e_2
import utils.isInternetConnected

class BadgesFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so selection and loading state outlive this fragment's view
     * and are shared with sibling fragments.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel by activityViewModels<BadgesViewModel>()

    companion object {
        /** The selected badge id while none is selected. */
        const val DEFAULT_FLAG = -1
    }

    fun getViewModel(): BadgesViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            BadgesScreen(
                viewModel,
                // The page's back leaves it (BadgesDismissAction mode 0); shown details are tracked (mode 1).
                onBack = BadgesDismissAction(this@BadgesFragment, 0),
                onDetailsShown = BadgesDismissAction(this@BadgesFragment, 1),
                // A selected badge's details are fetched in the view model's scope.
                onSelect = { id -> e_2.M(this, null, null, BadgesFragmentUpdateLambda(DEFAULT_FLAG, this@BadgesFragment, z2_2(id), null), 3) },
            ) {
                // A badge's call to action opens its destination (BadgesCtaHandler mode 0).
                BadgesCtaHandler(this@BadgesFragment, 0).invoke(it)
            }
        }
    }

    /**
     * Badges are fetched again on every resume; when offline, a short toast is shown and the
     * current state is left as it is.
     */
    override fun onResume() {
        super.onResume()

        if (requireContext().isInternetConnected()) {
            // Runs in the view model's scope, so the fetch keeps going through a fragment pause
            // and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(block = FetchUserBadgesCoroutine(viewModel))
        } else {
            Toast.makeText(
                requireContext(),
                requireContext().getString(com.app.tgtg.R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
