package app.checkout.overview

import app.holder.f_2
import label.ModifierLabel
import o0.i_2
import app.util.ViewExtensions

// Re-invokes one of two list composables, chosen by [discount], with the caller's changed flags.
class DualContentLambda(val changedFlags: Int, val discount: Int, val stores: List<Any?>) : Function2<i_2?, Int, Unit> {
    /**
     * Bit 1 is always set on the stored flags before either composable runs; the incoming
     * [changed] value is ignored.
     */
    fun render(composer: i_2?, changed: Int) {
        when (discount) {
            0 -> ViewExtensions.ListContent(stores, composer, f_2.Y0(changedFlags or 1))
            else -> ModifierLabel.Labels(stores, composer, f_2.Y0(changedFlags or 1))
        }
    }

    override fun invoke(p1: i_2?, p2: Int) {
        render(p1, p2)
    }
}
