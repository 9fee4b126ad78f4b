/*
 * Shows the screen that explains the phone request: it fills in the texts and the image, logs the
 * phone-number screen event, and routes its two buttons to the activity-scoped
 * PostPurchaseViewModel. One button opens the phone dialog and the other cancels the request. When
 * the host is a BaseActivity, it also starts repeatOnLockViewVisible with the binding.
 */
package com.app.tgtg.activities.postpurchase.phoneexplanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.PostPurchasePhoneExplanationBinding
import kotlinx.coroutines.launch
import app.base.BaseFragment
import app.activities.base.BaseActivity
import app.ui.click.SafeClickListener
import tracking.TrackingEvent

class PhoneExplanationFragment : BaseFragment(10) {
    /**
     * Shared with the host activity, so these calls act on the whole post-purchase flow.
     */
    internal val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()

    private var binding: PostPurchasePhoneExplanationBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = PostPurchasePhoneExplanationBinding.inflate(layoutInflater)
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

        // Captured in a local so the coroutine below keeps its own reference after onDestroyView
        // clears the field.
        val viewBinding = binding!!
        viewBinding.apply {
            title.text = getString(R.string.phone_explanation_title)
            description.text = getString(R.string.phone_explanation_description)
            positiveButton.text = getString(R.string.phone_explanation_positive_button)
            negativeButton.text = getString(R.string.phone_explanation_negative_button)
            imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.gfx_chat_icon_with_blob
                    ),
            )

            // Logged on each onViewCreated, so a recreated view tracks the screen again.
            postPurchaseViewModel.eventTrackingManager.trackEvent(TrackingEvent.SCREEN_PHONE_NUMBER, null)

            positiveButton.setOnClickListener(
                    SafeClickListener {
                        postPurchaseViewModel.onOpenPhoneDialog()
                    },
            )

            negativeButton.setOnClickListener(
                    SafeClickListener {
                        postPurchaseViewModel.onPhoneRequestCancelled()
                    },
            )
        }

        (requireActivity() as? BaseActivity)?.let { baseActivity ->
            lifecycleScope.launch {
                // Launched in the fragment's lifecycleScope rather than the view's, so it is
                // cancelled when the fragment is destroyed, not when its view is.
                repeatOnLockViewVisible(baseActivity, viewBinding, true)
            }
        }
    }
}
