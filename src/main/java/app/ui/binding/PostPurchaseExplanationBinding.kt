package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * Views of the post-purchase explanation screens (e-mail and notifications; layout
 * post_purchase_explanation_view): an animation, title, body and a yes and a no button.
 */
class PostPurchaseExplanationBinding(
    val root: LinearLayout,
    val mainAnimation: LottieAnimationView,
    val title: TextView,
    val body: TextView,
    val positiveCta: Button,
    val negativeCta: Button,
) {
    /** The no button, which keeps clear of the navigation bar. */
    val btnNegative: Button
        get() = negativeCta

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PostPurchaseExplanationBinding =
            bind(inflater.inflate(R.layout.post_purchase_explanation_view, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): PostPurchaseExplanationBinding = PostPurchaseExplanationBinding(
            view as LinearLayout,
            view.findViewById(R.id.mainAnimation),
            view.findViewById(R.id.title),
            view.findViewById(R.id.body),
            view.findViewById(R.id.positiveCta),
            view.findViewById(R.id.negativeCta),
        )
    }
}
