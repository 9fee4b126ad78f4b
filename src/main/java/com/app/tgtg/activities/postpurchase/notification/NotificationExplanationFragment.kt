/*
 * Shows the notification explanation screen on the same explanation layout as the email opt-in
 * screen. onViewCreated registers a permission-request launcher, sets the notification texts, and
 * loads and plays a Lottie animation. It then wires the two buttons to
 * NotificationExplanationClickListener with index 0 and 1. The launcher is lateinit and assigned
 * only in onViewCreated, so it must not be used before the view exists. State collection starts in
 * lifecycleScope only when the host activity is a BaseActivity.
 */
package com.app.tgtg.activities.postpurchase.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.PostPurchaseExplanationBinding as LocationPickerBinding
import com.airbnb.lottie.LottieCompositionFactory as LottieLoader
import ib.NotificationExplanationClickListener
import ib.NotificationExplanationStateCollector
import kotlinx.coroutines.launch
import fragments.LocationPickerHostFragment
import app.activities.base.BaseActivity
import qd.ClickListenerAdapter
import app.login.email.LottieResultHandler

class NotificationExplanationFragment() : LocationPickerHostFragment(8) {
    val postPurchaseViewModel by activityViewModels<PostPurchaseViewModel>()
    /**
     * Fragment-scoped, so it is dropped with this fragment, unlike the activity-wide
     * PostPurchaseViewModel above.
     */
    private val notificationExplanationViewModel by viewModels<NotificationExplanationViewModel>()
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<*>

    /**
     * Non-null only from onCreateView until onDestroyView; onViewCreated depends on that with !!.
     */
    var binding: LocationPickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LocationPickerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RequestPermission takes one permission name and reports, as a Boolean, whether it was
        // granted.
        notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

        }
        val binding = binding!!

        (binding.title as TextView).text = getString(R.string.notification_explanation_title)
        binding.body.text = getString(R.string.notification_explanation_description)
        (binding.positiveCta as Button).text = getString(R.string.notification_explanation_positive_button)
        (binding.negativeCta as Button).text = getString(R.string.notification_explanation_negative_button)
        // Unlike the email screen, this handler gets the fragment rather than the binding, plus 3
        // as its first argument.
        LottieLoader.fromAsset(requireContext(), "notifications.json")
            .addListener(
                LottieResultHandler(
                    3,
                    this
                )
            )
        (binding.mainAnimation as LottieAnimationView).playAnimation()

        (binding.positiveCta as Button).setOnClickListener(ClickListenerAdapter(NotificationExplanationClickListener(this,0)))
        (binding.negativeCta as Button).setOnClickListener(ClickListenerAdapter(NotificationExplanationClickListener(this,1)))

        // The conditional cast returns on any other activity type, after the buttons are wired, so
        // only the collector is skipped.
        val baseActivity = (requireActivity() as? BaseActivity) ?: return

        // It runs in the fragment's lifecycleScope, which is cancelled when the fragment, not its
        // view, is destroyed.
        lifecycleScope.launch(block = NotificationExplanationStateCollector(baseActivity, this, null))
    }

}
