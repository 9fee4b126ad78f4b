/*
 * Builds the recommend-a-store form's binding from a view tree. inflate creates the layout without
 * attaching it and passes the result to bind. bind then looks up each input field and the submit
 * button by id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.customview.InputFieldView

/** Views of R.layout.recommend_store_view, the recommend-a-store form. */
class RecommendStoreBinding(
    val root: ConstraintLayout,
    val storeNameField: InputFieldView,
    val contactNameField: InputFieldView,
    val phoneField: InputFieldView,
    val emailField: InputFieldView,
    val websiteField: InputFieldView,
    val postalCodeField: InputFieldView,
    val submitButton: Button,
) {
    companion object {
        /**
         * The view must be the layout's ConstraintLayout root, or the cast throws. Every id must
         * also be present in the tree, because each field is non-null.
         */
        @JvmStatic
        fun bind(view: View): RecommendStoreBinding = RecommendStoreBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.storeNameField),
            view.findViewById(R.id.contactNameField),
            view.findViewById(R.id.phoneField),
            view.findViewById(R.id.emailField),
            view.findViewById(R.id.websiteField),
            view.findViewById(R.id.postalCodeField),
            view.findViewById(R.id.submitButton),
        )

        /**
         * attachToRoot is false, so the caller adds root to parent itself. parent only supplies
         * the layout params used during inflation.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): RecommendStoreBinding =
            bind(inflater.inflate(R.layout.recommend_store_view, parent, false))
    }
}
