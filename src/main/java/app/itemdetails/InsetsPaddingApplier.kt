/*
 * Applies window insets to PromotionFragment's views. The top inset becomes topView's top padding,
 * and the recycler view's bottom padding becomes the main activity's navigation height plus the
 * bottom inset. All other padding sides are kept, and nothing happens while the binding is null.
 */
package app.itemdetails

import app.activities.base.Margins
import com.app.tgtg.activities.main.MainActivity

internal class InsetsPaddingApplier(private val fragment: PromotionFragment) {

    operator fun invoke(insets: Margins) {
        fragment.binding?.let { binding ->
            val topView = binding.topView
            topView.setPadding(
                topView.paddingLeft,
                insets.top,
                topView.paddingRight,
                topView.paddingBottom,
            )

            val recyclerView = binding.recyclerView
            val currentPaddingLeft = recyclerView.paddingLeft
            val currentPaddingTop = recyclerView.paddingTop
            val currentPaddingRight = recyclerView.paddingRight
            val navHeight = (fragment.activity as MainActivity).getNavHeight(true)
            // The bottom padding is replaced rather than added to, so repeated inset emissions do
            // not pile up. For example, a navigation height of 56 and a bottom inset of 24 give 80
            // every time.
            fragment.binding!!.recyclerView.setPadding(
                currentPaddingLeft,
                currentPaddingTop,
                currentPaddingRight,
                navHeight + insets.bottom,
            )
        }
    }
}
