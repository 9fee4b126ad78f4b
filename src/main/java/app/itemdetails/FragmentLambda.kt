/*
 * Zero-argument callback for PromotionFragment: kind 0 builds a LoadingPopup from the fragment's
 * context, and any other kind refreshes the fragment's content and returns Unit.
 */
package app.itemdetails

import app.checkout.overview.LoadingPopup

internal class FragmentLambda(private val fragment: PromotionFragment, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> LoadingPopup(fragment.requireContext())
            else -> {
                fragment.refreshContent()
                Unit
            }
        }
    }
}
