/*
 * Hosts the profile screen as a Compose view bound to a shared ProfileViewModel. When the host is
 * MainActivity, view creation sets a primary status bar color and feeds the activity's state flow
 * into a ProfileStateCollector, and fragment destruction switches the bar to a beige color. Every
 * resume starts two coroutines that reload the user name and the profile page into the view
 * model's flows.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.profile.ProfileViewModel
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui2.Destination
import util.ViewUtils.setStatusBarColor

class ProfileFragment : BaseTabFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The status bar change and the state collection happen only under MainActivity; under any
        // other host the fragment just shows its Compose content.
        if (activity is MainActivity) {
            (activity as MainActivity).let { mainActivity ->
                setStatusBarColor(mainActivity.window, mainActivity, R.color.primary_30, false)
                // Collection runs in the view lifecycle's scope, so it stops when the view
                // is destroyed. collectLatest drops a state still being handled once a newer one
                // arrives.
                viewLifecycleOwner.lifecycleScope.launch {
                    mainActivity.stateFlow.collectLatest(
                        ProfileStateCollector(this@ProfileFragment, null)
                    )
                }
            }
        }
        composeView.setContent {
            // The screen gets the fragment, its own view and the shared view model.
            ProfileScreen(
                fragment = this,
                composeView = composeView,
                modifier = Modifier.fillMaxSize(),
                viewModel = viewModel
            )
        }
        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment itself is destroyed, not when its view is, so the beige
        // color is set later than the collection in onCreateView stops.
        if (activity is MainActivity) {
            (activity as MainActivity).let { mainActivity ->
                setStatusBarColor(mainActivity.window, mainActivity, R.color.beige_10, true)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Both loads run in viewModelScope, not the view's scope. They are not cancelled on pause,
        // and the name emit does not wait for the page request.
        model.viewModelScope.launch {
            model.userName.emit(model.userManager.getUser().name)
        }
        val pageModel = viewModel
        pageModel.viewModelScope.launch {
            // Built and discarded; the loaded page is emitted only on success
            ProfilePageResponse()
            val result = pageModel.profileRepository.getProfilePage()
            // On failure nothing is emitted, so profilePage keeps whatever value it had before.
            result.onSuccess { response ->
                pageModel.profilePage.emit(response)
            }
        }
    }

    override fun getScreen(): Destination {
        return Destination.PROFILE
    }

}
