// Compose foundation's hoverable pointer block as app/ui3's ComposeLambda (kind 1) installs it: on a hover enter it
// emits HoverInteraction.Enter on the source and keeps it in the hover state; on exit or cancel it emits Exit and
// clears the state.
package app.actions

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

class HoverPointerBlock(
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val hoverState: runtime.MutableState,
    @JvmField val interactionSource: Any?,
    @JvmField val onCancelled: runtime.MutableState,
    @JvmField val continuation: Any?
) {
    fun enter() {
        if (hoverState.value != null) return
        val interaction = HoverInteraction.Enter()
        (interactionSource as? MutableInteractionSource)?.tryEmit(interaction)
        hoverState.value = interaction
    }

    fun exit() {
        val interaction = hoverState.value as? HoverInteraction.Enter ?: return
        (interactionSource as? MutableInteractionSource)?.tryEmit(HoverInteraction.Exit(interaction))
        hoverState.value = null
    }
}
