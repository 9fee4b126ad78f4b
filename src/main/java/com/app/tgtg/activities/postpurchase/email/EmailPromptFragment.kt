/*
 * Shows the post-purchase email prompt. onCreateView inflates a nullable binding, and
 * onViewCreated sets its texts, wires the listeners and hides the widgets so an animation chain
 * can fade them in. Submit, skip and text changes all go to EmailPromptActionListener, told apart
 * by the index 0, 1 or 2 passed with the fragment. The PostPurchaseViewModel is activity-scoped
 * and outlives this fragment, while EmailPromptViewModel belongs to the fragment alone.
 */
package com.app.tgtg.activities.postpurchase.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.PostPurchaseEmailPromptViewBinding
import app.emailprompt.listeners.EditorActionHandler
import app.emailprompt.listeners.EmailPromptActionListener
import app.emailprompt.listeners.EmailPromptAnimationCallback
import app.ui2.AnimatorCallbacks
import adapters.TextWatcherAdapter
import fragments.LocationPickerHostFragment
import qd.ClickListenerAdapter

class EmailPromptFragment() : LocationPickerHostFragment(6) {

    /**
     * Both view-model fields hold the Lazy delegates themselves rather than using by, so callers
     * read .value to get the model, which is created on that first read.
     */
    val postPurchaseViewModel = activityViewModels<PostPurchaseViewModel>()

    val emailPromptViewModel = viewModels<EmailPromptViewModel>()

    /**
     * Non-null only from onCreateView until onDestroyView; the !! in onCreateView and
     * onViewCreated relies on that order.
     */
    var binding: PostPurchaseEmailPromptViewBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PostPurchaseEmailPromptViewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        textListenerAttached = false
    }

    /**
     * Kept on the fragment, not the view, and reset in onDestroyView so each new view
     * gets its own watcher.
     */
    private var textListenerAttached = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local non-null copy for the rest of the method; it throws if the view was never created.
        val binding = binding!!

        binding.description.text = getString(R.string.postpurchase_email_promt_title)
        binding.heading.text = getString(R.string.postpurchase_email_promt_hint)
        binding.skipButton.text = getString(R.string.postpurchase_email_promt_skip_button)

        // Both buttons share one listener class: index 0 is submit and index 1 is skip.
        binding.submitButton.setOnClickListener(ClickListenerAdapter(EmailPromptActionListener(this,0 )))
        binding.skipButton.setOnClickListener(ClickListenerAdapter(EmailPromptActionListener(this,1 )))

        // The editor-action handler gets the binding itself, not the fragment.
        binding.emailEditText.setOnEditorActionListener(EditorActionHandler(0, binding))
        if (!textListenerAttached) {
            textListenerAttached = true // add TextWatcher once per view
            binding.emailEditText.addTextChangedListener(TextWatcherAdapter(EmailPromptActionListener(this,2 )))
        }

        // The field cannot take focus while the entry animation runs, and nothing in this method
        // makes it focusable again.
        binding.emailEditText.isFocusable = false
        with(binding) {
            val animatorCallbacks = AnimatorCallbacks()

            // Every view starts at alpha 0, and the email field also at a fifth of its width, so
            // nothing shows before its animation.
            description.alpha = 0f
            submitButton.alpha = 0f
            skipButton.alpha = 0f
            emailEditText.scaleX = 0.2f
            emailEditText.alpha = 0f
            heading.alpha = 0f

            // Only the description fade starts here. The other views stay hidden unless the end
            // callback animates them after the 1000 ms fade. That callback gets the binding, this
            // same callbacks object and the fragment.
            animatorCallbacks.onEndCallback = EmailPromptAnimationCallback(binding,animatorCallbacks,this@EmailPromptFragment)
            description.animate().alpha(1f).setDuration(1000).setListener(animatorCallbacks)
                .start()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
