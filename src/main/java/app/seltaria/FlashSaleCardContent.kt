/*
 * Draws the body of an animated-visibility block for one item. It first draws a full-width scrim,
 * then a bordered header, then an info popup. The header's border colour animates between the
 * selected and default palette colours as bundle flips. The header shows navigator's text, the
 * item's formatted distance and a favourite toggle that reports through toggleCallback. The
 * popup's callback is kept in the composer's remembered slot and rebuilt only when visibleState
 * changes. The field named composer holds the item, while the invoke parameter of the same name is
 * the Compose composer.
 */
package app.seltaria

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.ItemHeader
import app.components.Overlays
import app.compose.util.ComposableLambdas
import app.compose.util.ComposeEncoderBase
import app.compose.util.StateCallbacks
import app.compose.util.StateLambda
import app.util.ViewExtensions
import app.ui.theme.ColorPalette
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class FlashSaleCardContent(
    private val bundle: MutableState<Boolean>,
    private val navigator: MutableState<String>,
    private val composer: SeltaRiaItem,
    private val visibleState: MutableState<Boolean>,
    private val toggleCallback: (Boolean, SeltaRiaItem) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, it: Int) {
        // The scrim's modifier carries a handler built from visibleState, so the scrim is tied to
        // the same state that is passed to the popup callback.
        Overlays.Scrim(
            ComposableLambdas.withHandler(Modifier.fillMaxWidth().background(Color(0x80252D2D)), StateLambda(10, visibleState)),
            composer,
            0,
        )
        // Both paddings start below SeltaRiaScreen.topOffset, so the header and popup move with
        // it.
        val modifier = Modifier
            .padding(start = 16.dp, top = SeltaRiaScreen.topOffset + 16.dp, end = 16.dp, bottom = 0.dp)
            .border(
                1.5.dp,
                animateColorAsState(if (bundle.value) ColorPalette.selectedBorder else ColorPalette.defaultBorder, null, "", composer, 384, 10).value,
                RoundedCornerShape(8.dp),
            )
        // Inside invoke, this.composer is the item field and plain composer is the Compose
        // parameter. The toggle binds the item, so each header toggle reports (flag, item) to
        // toggleCallback.
        ItemHeader.Divider(modifier, 1.0f, navigator.value, ViewExtensions.formatDistance(this.composer.distance), bundle.value, FavoriteToggleCallback(toggleCallback, this.composer, 0), composer, 48, 0)
        // The popup's top edge sits at topOffset + 60dp, while the header's sits at topOffset +
        // 16dp. This places the popup 44dp below the header's top edge, and both shift together
        // when topOffset changes.
        val modifier2 = Modifier.padding(start = 8.dp, top = SeltaRiaScreen.topOffset + 60.dp, end = 8.dp, bottom = 0.dp)
        // Callback remembered per visibleState.
        composer.startReplaceableGroup(1157296644)
        // The callback is recomputed only when the visibleState instance has changed or when
        // nothing has been stored yet. Otherwise the previously remembered value is reused.
        val stateChanged = composer.changed(visibleState)
        val remembered = composer.rememberedValue()
        val popupAction = if (stateChanged || remembered == Composer.Empty) StateCallbacks.rememberCallback(visibleState, 7, composer) else remembered
        composer.endReplaceableGroup()
        // rememberedValue yields an untyped value, so the cast restores the function type that
        // SeltaRiaInfoPopup expects.
        @Suppress("UNCHECKED_CAST")
        ComposeEncoderBase.SeltaRiaInfoPopup(modifier2, popupAction as () -> Unit, composer, 0, 0)
    }
}
