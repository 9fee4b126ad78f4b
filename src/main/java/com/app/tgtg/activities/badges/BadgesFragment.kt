package com.app.tgtg.activities.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.badges.BadgeComposeLambda
import app.badges.BadgesDismissAction
import app.badges.FetchUserBadgesCoroutine
import kotlinx.coroutines.launch
import utils.isInternetConnected

class BadgesFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so selection and loading state outlive this fragment's view
     * and are shared with sibling fragments.
     */
    @get:JvmName("viewModelProperty")
    val viewModel by activityViewModels<BadgesViewModel>()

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
            val showBanner = remember { mutableStateOf(false) }
            val showDialog = remember { mutableStateOf(false) }
            val selectedBadgeId = remember { mutableIntStateOf(DEFAULT_FLAG) }
            BadgesScreen(
                viewModel,
                // The page's back leaves it (BadgesDismissAction mode 0).
                onBack = BadgesDismissAction(this@BadgesFragment, 0),
                // The page's info opens the body's dialog on badges.
                onInfo = { showDialog.value = true },
                // The page's compiled body: the badges, the selected one's details (fetched on selection) with its
                // call to action (BadgesCtaHandler), the banner and dialog on how badges work.
                body = BadgeComposeLambda(this@BadgesFragment, this, showBanner, showDialog, selectedBadgeId),
            )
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
