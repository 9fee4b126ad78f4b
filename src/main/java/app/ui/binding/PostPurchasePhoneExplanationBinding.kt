/*
 * Holds the phone explanation screen's root, image, title, description and two buttons. inflate
 * forwards its arguments to the inflater and hands the resulting view to bind. bind casts that
 * view to LinearLayout and looks up each child by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/** Views of the phone explanation screen (layout post_purchase_phone_explanation). */
class PostPurchasePhoneExplanationBinding(
    val root: LinearLayout,
    val imageView: ImageView,
    val title: TextView,
    val description: TextView,
    val positiveButton: Button,
    val negativeButton: Button,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PostPurchasePhoneExplanationBinding =
            bind(inflater.inflate(R.layout.post_purchase_phone_explanation, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): PostPurchasePhoneExplanationBinding = PostPurchasePhoneExplanationBinding(
            view as LinearLayout,
            view.findViewById(R.id.imageView),
            view.findViewById(R.id.title),
            view.findViewById(R.id.description),
            view.findViewById(R.id.positiveButton),
            view.findViewById(R.id.negativeButton),
        )
    }
}
