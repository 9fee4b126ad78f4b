package fragments

import android.os.Bundle
import android.view.View
import androidx.activity.z_2
import androidx.fragment.app.activityViewModels
import callbacks.ViewCallbacks
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import app.ui.binding.ActionRowBinding
import app.navigation.Navigator
import app.util.ViewExtensions
import app.base.BaseFragment

open class HelpCenterFragment : BaseFragment(0) {
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    val viewModel: HelpCenterViewModel by activityViewModels()
    val backPressedCallback = z_2(10, this)

    fun setTitle(title: String) {
        // The host activity must be a HelpCenterActivity, or the cast throws ClassCastException.
        val activity = requireActivity() as HelpCenterActivity
        (activity.binding.data as ActionRowBinding).tvTitle.text = title
    }

    final override fun onStart() {
        super.onStart()
        // Added without a lifecycle owner, so it is not removed automatically; onStop removes it,
        // limiting back handling to the started state.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    final override fun onStop() {
        backPressedCallback.remove()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewEffects = viewModel.viewEffectLiveData
        val owner = viewLifecycleOwner
        ViewExtensions.observe(viewEffects, owner, ViewCallbacks(16, this))
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        // Bits of defaultsMask mark arguments that fall back to false.
        @JvmStatic
        fun updateSystemBars(
            fragment: HelpCenterFragment,
            forceLightSystemIcons: Boolean,
            canChangeOrientation: Boolean,
            defaultsMask: Int
        ) {
            // Example: defaultsMask 2 keeps forceLightSystemIcons as given and forces
            // canChangeOrientation to false; 3 makes both false.
            val lightIcons = if ((defaultsMask and 1) != 0) false else forceLightSystemIcons
            val changeOrientation = if ((defaultsMask and 2) != 0) false else canChangeOrientation
            val activity = fragment.requireActivity()
            Navigator.openStoreLogin(activity, lightIcons, changeOrientation, 8)
        }
    }
}
