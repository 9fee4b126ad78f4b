package app.ralravik

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

fun Modifier.toggleRotation(
    progress: Float, expanded: MutableState<Boolean>, scope: CoroutineScope,
    rotation: Animatable<Float, AnimationVector1D>, onToggle: (Boolean) -> Unit
) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource = interactionSource, indication = null, onClick = {
        if (progress == 1f) {
            // State flips only when progress is exactly 1f; otherwise the click just re-animates
            // toward the current state.
            expanded.value = !expanded.value
        }
        scope.launch {
            // Launched on every click, flipped or not, so onToggle always receives the current
            // value.
            RotateThenNotify(rotation, expanded, onToggle)
        }
    })
}
