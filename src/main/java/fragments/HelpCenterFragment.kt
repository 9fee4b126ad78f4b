/*
 * Serves as the base for help-centre screens hosted in HelpCenterActivity: it shares the
 * activity's HelpCenterViewModel, sets the activity's title bar, and opens the contact form for a
 * result. It holds a back-press callback only while started and observes the view model's effects
 * for the life of each view.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.z_2
import androidx.fragment.app.activityViewModels
import app.contactus.ChannelType
import app.contactus.ContactEntry
import callbacks.ViewCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import app.ui.binding.ActionRowBinding
import app.navigation.Navigator
import app.util.ViewExtensions
import app.base.BaseFragment

open class HelpCenterFragment : BaseFragment(0) {
    val viewModel: HelpCenterViewModel by activityViewModels()
    /**
     * Registered with the activity's back dispatcher in onStart and removed in onStop, so it
     * intercepts back only while this fragment is started.
     */
    val backPressedCallback = z_2(10, this)

    /** The help centre's view model, as the compiled answer, question and topic screens read it. */
    fun H(): HelpCenterViewModel = viewModel

    fun setTitle(title: String) {
        // The as cast throws ClassCastException unless the host activity is a HelpCenterActivity.
        val activity = requireActivity() as HelpCenterActivity
        (activity.binding.data as ActionRowBinding).tvTitle.text = title
    }

    /**
     * Opens the contact form from the help centre: as it stands, or preset to the consumer form
     * ([primary]) or the business form ([secondary]). The result comes back under code 1000.
     */
    fun openSupport(primary: Boolean = false, secondary: Boolean = false) {
        val entry = ContactEntry(openedFrom = "Help_Center")
        // secondary is checked first, so openSupport(true, true) gives BUSINESS; with both false
        // the entry keeps whatever channelType ContactEntry starts with.
        if (secondary) {
            entry.channelType = ChannelType.BUSINESS
        } else if (primary) {
            entry.channelType = ChannelType.CONSUMER
        }
        val activity = requireActivity()
        val intent = Intent(activity, ContactUsActivity::class.java)
        intent.putExtra("entryData", entry)
        // Started from the activity, not the fragment, so the result for code 1000 arrives in the
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 1000)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    final override fun onStart() {
        super.onStart()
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
        // Effects go to ViewCallbacks kind 16; binding to viewLifecycleOwner stops delivery once
        // the view is destroyed.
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
            // For example, defaultsMask 3 forces both flags to false whatever was passed, while
            // mask 2 keeps forceLightSystemIcons and clears canChangeOrientation.
            val lightIcons = if ((defaultsMask and 1) != 0) false else forceLightSystemIcons
            val changeOrientation = if ((defaultsMask and 2) != 0) false else canChangeOrientation
            val activity = fragment.requireActivity()
            Navigator.openStoreLogin(activity, lightIcons, changeOrientation)
        }
    }
}
