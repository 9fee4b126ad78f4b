package app.checkout.overview

import app.holder.f_2
import com.app.tgtg.model.remote.item.ItemTagInfo
import o0.i_2
import tags.ViewModelScopes

// Re-invokes one of two tag composables, chosen by [source], with the caller's changed flags.
class ItemTagContentLambda(val pathJson: ItemTagInfo, val changedFlags: Int, val source: Int) : Function2<i_2?, Int, Unit> {
    /**
     * Bit 1 is always set on the stored flags before either composable runs; the incoming
     * [changed] value is ignored.
     */
    fun render(composer: i_2?, changed: Int) {
        when (source) {
            0 -> ViewModelScopes.TagContent(pathJson, composer, f_2.Y0(changedFlags or 1))
            else -> ViewModelScopes.TagLabel(pathJson, composer, f_2.Y0(changedFlags or 1))
        }
    }

    override fun invoke(p1: i_2?, p2: Int) {
        render(p1, p2)
    }
}
