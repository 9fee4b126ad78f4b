/*
 * Shows the email opt-in explanation screen on the shared explanation layout. onViewCreated sets
 * the opt-in title, body and both button texts. It then loads a Lottie animation from assets and
 * wires the buttons to EmailExplanationClickListener, with index 0 for yes and 1 for no. State
 * collection runs in the fragment's lifecycleScope and starts only when the host activity is a
 * BaseActivity. The binding exists only between onCreateView and onDestroyView.
 */
package com.app.tgtg.activities.postpurchase.emailexplanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.PostPurchaseExplanationBinding as LocationPickerBinding
import com.airbnb.lottie.LottieCompositionFactory as LottieLoader
import app.postpurchase.emailexplanation.EmailExplanationClickListener
import app.postpurchase.emailexplanation.EmailExplanationStateCollector
import kotlinx.coroutines.launch
import fragments.LocationPickerHostFragment
import app.activities.base.BaseActivity
import qd.ClickListenerAdapter
import app.login.email.LottieResultHandler

class EmailExplanationFragment() : LocationPickerHostFragment(7) {

    val postPurchaseViewModel by activityViewModels<PostPurchaseViewModel>()

    var binding: LocationPickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LocationPickerBinding.inflate(
            layoutInflater
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if onCreateView has not set the binding.
        val binding = binding!!

        (binding.title as TextView).text = getString(R.string.email_order_opt_in_title)
        binding.body.text = getString(R.string.email_order_opt_in_description)
        (binding.positiveCta as Button).text = getString(R.string.email_order_opt_in_btn_yes)
        (binding.negativeCta as Button).text = getString(R.string.email_order_opt_in_btn_no)

        // fromAsset parses the file in the background and calls its listeners when done. The
        // handler gets the binding, plus 2 as its first argument.
        LottieLoader.fromAsset(requireContext(), "letter_blob.json")
            .addListener(
                LottieResultHandler(
                    2,
                    binding
                )
            )

        (binding.positiveCta).setOnClickListener(ClickListenerAdapter(EmailExplanationClickListener(this,0)))
        (binding.negativeCta).setOnClickListener(ClickListenerAdapter(EmailExplanationClickListener(this,1)))

        // The conditional cast returns on any other activity type. By then the texts, animation
        // and buttons are already set; only the collector is skipped.
        val baseActivity = (requireActivity() as? BaseActivity) ?: return

        // The collector object is the coroutine block itself. It runs in the fragment's
        // lifecycleScope, which is cancelled when the fragment, not its view, is destroyed.
        lifecycleScope.launch(block = EmailExplanationStateCollector(baseActivity, this, null))
    }
}
