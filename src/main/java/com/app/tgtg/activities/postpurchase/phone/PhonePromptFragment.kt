/*
 * Shows the post-purchase phone prompt and hands the answer to the activity-scoped
 * PostPurchaseViewModel. The buttons and the keyboard's Go action send the typed number, or a
 * cancel, to that shared model. The fragment's own PhonePromptViewModel sends back events that set
 * or clear the input error. Listeners are set in onViewCreated while the binding exists, and
 * showAnimation then fades the controls in as a chain.
 */
package com.app.tgtg.activities.postpurchase.phone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.PostPurchasePhonePromptViewBinding
import app.util.observeChanges
import app.ui2.AnimatorCallbacks
import app.ui2.SimpleTextWatcher
import app.base.BaseFragment

class PhonePromptFragment : BaseFragment(9) {
    /**
     * Kept as the Lazy rather than delegated with by, so each use goes through .value; the
     * instance is shared with the host activity.
     */
    val postPurchaseViewModel = activityViewModels<PostPurchaseViewModel>()
    internal val phonePromptViewModel: PhonePromptViewModel by viewModels()

    var binding: PostPurchasePhonePromptViewBinding? = null
    /**
     * Reset in onDestroyView so the next view created for this fragment gets its own text watcher.
     */
    private var textWatcherAttached = false

    /**
     * Registered with the fragment as owner, so it is removed along with the fragment; it starts
     * disabled and swallows back presses only once enabled.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(enabled = false) {
            override fun handleOnBackPressed() {
                /* ignore back press */
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PostPurchasePhonePromptViewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        textWatcherAttached = false
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        phonePromptViewModel.eventFlow.observeChanges(this) { event ->
            when (event) {
                PhonePromptContract.Event.InvalidInput ->
                    binding!!.inputLayout.error =
                        getString(R.string.screen_enter_phone_invalid_phone)
                PhonePromptContract.Event.ClearError -> {
                    binding!!.inputLayout.error = null
                    binding!!.inputLayout.helperText = " "
                }
            }
        }

        phonePromptViewModel.resultFlow.observeChanges(this) { result ->
            when (result) {
                is PhonePromptContract.Result.Confirm -> {
                    postPurchaseViewModel.value.onPhoneProvided(result.phoneNumber)
                }
                is PhonePromptContract.Result.Cancelled -> {
                    // The eventFlow observer registered just above picks up this ClearError.
                    phonePromptViewModel.eventFlow.value = PhonePromptContract.Event.ClearError
                }
            }
        }

        // The !! throws when the user has no suggested country code, and it does so before any
        // listener is set.
        val countryCode = phonePromptViewModel.userRepository.getUser().phoneCountryCodeSuggestion!!
        binding!!.apply {
            phonePrefixEdit.setText(countryCode)

            positiveButton.setOnClickListener {
                // A null text becomes an empty string.
                val phoneNumber = phoneNumberEdit.text?.toString().orEmpty()
                postPurchaseViewModel.value.onPhoneProvidedFromDialog(phoneNumber)
            }
            negativeButton.setOnClickListener {
                postPurchaseViewModel.value.onPhoneRequestCancelled()
            }

            // Go runs the same path as tapping the positive button; other actions return false and
            // keep their default handling.
            phoneNumberEdit.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        positiveButton.performClick()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            // The watcher is attached only once for each created view
            if (!textWatcherAttached) {
                textWatcherAttached = true
                // Any edit clears the error, so the invalid-number message goes away as soon as
                // the user types again.
                phoneNumberEdit.addTextChangedListener(
                    SimpleTextWatcher {
                        phonePromptViewModel.eventFlow.value = PhonePromptContract.Event.ClearError
                    }
                )
            }

            // Next moves to the number field and puts the cursor after its text, e.g. at 7 for
            // seven digits, or at 0 when the field is empty.
            phonePrefixEdit.setOnEditorActionListener { _, actionID, _ ->
                when (actionID) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        phoneNumberEdit.apply {
                            requestFocus()
                            setSelection(phoneNumberEdit.text?.length ?: 0)
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        showAnimation()
    }

    /**
     * Chains the entrance: the title fades in over 1000 ms; when it ends, both buttons fade over
     * 1500 ms after a 200 ms delay, and the input layout grows from 20% width while fading in over
     * 600 ms; when that ends, the hint fades in over 600 ms.
     */
    private fun showAnimation() {
        binding!!.apply {
            titleView.alpha = 0f
            positiveButton.alpha = 0f
            negativeButton.alpha = 0f

            inputLayout.scaleX = 0.2f
            inputLayout.alpha = 0f
            hintView.alpha = 0f
        }

        // One adapter serves both steps: its onEnd is replaced before the input layout's animation
        // starts, so that animation's end runs the hint step instead of repeating the first step.
        val listenerAdapter = AnimatorCallbacks()

        binding!!.apply {
            val animator = titleView
                .animate()
                .alpha(1f)
                .setDuration(1000)
            listenerAdapter.onEnd = { _ ->
                positiveButton.animate().alpha(1f).setStartDelay(200).setDuration(1500).start()
                negativeButton.animate().alpha(1f).setStartDelay(200).setDuration(1500).start()

                listenerAdapter.onEnd = { _ ->
                    hintView
                        .animate()
                        .alpha(1f)
                        .setDuration(600)
                        .start()
                }
                inputLayout
                    .animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .setDuration(600)
                    .setListener(listenerAdapter)
                    .start()
            }
            animator.setListener(listenerAdapter).start()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
