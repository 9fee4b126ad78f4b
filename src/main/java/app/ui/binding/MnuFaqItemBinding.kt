package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * One FAQ row of a delivered product (layout mnu_faq_item): a header with the question and a
 * chevron, then the answer and an optional link, both hidden while the row is folded.
 */
class MnuFaqItemBinding private constructor(
    val root: LinearLayout,
    val faqHeader: LinearLayout,
    val faqTitle: TextView,
    val faqChevron: ImageView,
    val faqAnswer: TextView,
    val faqLink: TextView,
    val lastDivider: View,
) {
    /** The question's row and text under the names the product screen binds them by. */
    val questionLayout: LinearLayout get() = faqHeader
    val questionText: TextView get() = faqTitle

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MnuFaqItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MnuFaqItemBinding {
            val root = inflater.inflate(R.layout.mnu_faq_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): MnuFaqItemBinding = MnuFaqItemBinding(
            root as LinearLayout,
            root.findViewById(R.id.faqHeader),
            root.findViewById(R.id.faqTitle),
            root.findViewById(R.id.faqChevron),
            root.findViewById(R.id.faqAnswer),
            root.findViewById(R.id.faqLink),
            root.findViewById(R.id.lastDivider),
        )
    }
}
