/*
 * Holds the phone prompt's views: a title, a prefix field, a Material text input layout with its
 * number field, a hint, an error text and positive and negative buttons. inflate forwards to the
 * inflater and passes the view on to bind.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Views of the post-purchase phone prompt (layout post_purchase_phone_prompt_view). */
class PostPurchasePhonePromptViewBinding(
    val root: LinearLayout,
    val titleView: TextView,
    val phonePrefixEdit: EditText,
    val inputLayout: TextInputLayout,
    val phoneNumberEdit: TextInputEditText,
    val hintView: TextView,
    val positiveButton: Button,
    val negativeButton: Button,
    val errorView: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PostPurchasePhonePromptViewBinding =
            bind(inflater.inflate(R.layout.post_purchase_phone_prompt_view, parent, attachToParent))

        /**
         * Eight children are looked up by id in constructor order. The lookups for inputLayout and
         * phoneNumberEdit take the Material TextInputLayout and TextInputEditText types from the
         * constructor's parameter types.
         */
        @JvmStatic
        fun bind(view: View): PostPurchasePhonePromptViewBinding = PostPurchasePhonePromptViewBinding(
            view as LinearLayout,
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.phonePrefixEdit),
            view.findViewById(R.id.inputLayout),
            view.findViewById(R.id.phoneNumberEdit),
            view.findViewById(R.id.hintView),
            view.findViewById(R.id.positiveButton),
            view.findViewById(R.id.negativeButton),
            view.findViewById(R.id.errorView),
        )
    }
}
