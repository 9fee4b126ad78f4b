// A stand-in composer over Compose's own (androidx.compose.runtime.Composer), for content written for the stand-in
// composer o0.x_2 that a real composition runs: a delivered product card's tag row, app.ui.screens.ScreenContent kind
// 13, which app.itemdetails.ManufacturerItemViewHolder hands to the card's ComposeView through
// composables.ComposableLambdas.composableLambda. Its group calls do nothing, as the stand-in's; a stand-in composable
// that has a real counterpart draws it through [composer] ([draw]: jf.k_2.r, the item's tag row).
package o0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class HostedComposer(@JvmField val composer: Composer) : x_2() {
    /** Draws [content] in the real composition, where the stand-in content stands. */
    @Suppress("UNCHECKED_CAST")
    fun draw(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
}

/** What the real composition runs: [block] (content taking the stand-in composer and its changed flags) on a [HostedComposer]. */
class HostedContent(private val block: Any) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (block as (Any?, Any?) -> Any?).invoke(HostedComposer(composer), changed)
    }
}
