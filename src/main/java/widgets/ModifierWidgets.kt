package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import orderui.OrderComposables.runComposable

/** Composables that draw nothing but the room their modifier gives. */
object ModifierWidgets {
    /** An empty space sized by [modifier] (a gap between the order screen's cards). [defaults] is the caller's mask. */
    @JvmStatic
    fun renderModifier(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { Spacer(modifier) }
}
