/*
 * Renders a titled entry either as an AddressRow or as a Button whose label is built from the same
 * bundle text. The mode is set only by which constructor was called.
 */
package app.seltaria

import androidx.compose.runtime.Composer
import app.compose.util.ComposeEncoderBase
import app.holder.ComposeUtils
import app.order.ui.ButtonLabelContent
import app.compose.util.ComposableLambdas

// Body shared by two composable lambdas; switching picks the one that runs.
public class TitledContent private constructor(
    private val switching: Int,
    private val bundle: String,
    private val navigator: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Parameter order picks the mode: (bundle, navigator, changed) gives the AddressRow, and
     * (navigator, changed, bundle) gives the Button.
     */
    public constructor(bundle: String, navigator: () -> Unit, changed: Int) : this(0, bundle, navigator, changed)

    public constructor(navigator: () -> Unit, changed: Int, bundle: String) : this(1, bundle, navigator, changed)

    override fun invoke(composer: Composer, it: Int) {
        when (switching) {
            0 -> {
                val changedFlags = ComposeUtils.updateChangedFlags(changed or 1)
                ComposeEncoderBase.AddressRow(bundle, navigator, composer, changedFlags)
            }
            else -> {
                // When it masked with 11 equals exactly 2 and the composer is skipping, the whole
                // group is skipped. For example, it = 2 skips, but it = 3 does not.
                if ((it and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The expression changed shr 6 and 14 takes bits 7 to 9 of changed. For example,
                // changed = 128 gives 2, which is then combined with 0x30000000.
                ComposeUtils.Button(navigator, null, false, null, null, null, null, null, null, ComposableLambdas.composableLambda(composer, 223613317, ButtonLabelContent(bundle, 0)), composer, changed shr 6 and 14 or 0x30000000, 510)
            }
        }
    }
}
