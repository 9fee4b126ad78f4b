package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * Views of the post-purchase e-mail prompt (layout post_purchase_email_prompt_view): an animation,
 * the question, the field's label, the e-mail field with its error, and submit and skip buttons.
 */
class PostPurchaseEmailPromptViewBinding(
    val root: LinearLayout,
    val lottieView: LottieAnimationView,
    val description: TextView,
    val heading: TextView,
    val emailEditText: EditText,
    val errorText: TextView,
    val submitButton: Button,
    val skipButton: Button,
) {
    /** The question at the top (the same view as [description]). */
    val titleView: TextView
        get() = description

    /** The label over the field (the same view as [heading]). */
    val subtitleView: TextView
        get() = heading

    /** The e-mail field (the same view as [emailEditText]). */
    val emailInput: EditText
        get() = emailEditText

    /** The label over the field that shows the hint (the same view as [heading]). */
    val hintLabel: TextView
        get() = heading

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PostPurchaseEmailPromptViewBinding =
            bind(inflater.inflate(R.layout.post_purchase_email_prompt_view, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): PostPurchaseEmailPromptViewBinding = PostPurchaseEmailPromptViewBinding(
            view as LinearLayout,
            view.findViewById(R.id.lottieView),
            view.findViewById(R.id.description),
            view.findViewById(R.id.heading),
            view.findViewById(R.id.emailEditText),
            view.findViewById(R.id.errorText),
            view.findViewById(R.id.submitButton),
            view.findViewById(R.id.skipButton),
        )
    }
}

/** The e-mail prompt's binding under the name its listeners use. */
typealias FragmentEmailPromptBinding = PostPurchaseEmailPromptViewBinding
