/*
 * Shows the donation success screen: it sets the status bar colour on the window and plays the
 * screen's animation. Its continue button asks the shared PostPurchaseViewModel to show the
 * item-available screen.
 */
package com.app.tgtg.activities.postpurchase.success.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.PostDonationSuccessViewBinding
import app.util.doOnce
import app.base.BaseFragment
import wh.defaultStatusBar

class DonationSuccessFragment : BaseFragment(11) {
    private val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! below relies on that order.
     */
    private var binding: PostDonationSuccessViewBinding? = null

    /** The post-purchase flow's view model, under the name the dispatchers read it by. */
    val viewModel: PostPurchaseViewModel get() = postPurchaseViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Runs on every onCreateView, before inflation, and changes the whole activity window
        // rather than only this fragment.
        requireActivity().window.defaultStatusBar(requireActivity(), R.color.primary_30, true)
        binding = PostDonationSuccessViewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            btnContinue.doOnce { postPurchaseViewModel.showItemAvailableFragment() }

            // Started on each view creation, so returning to this screen plays it again.
            animation.playAnimation()
        }
    }
}
