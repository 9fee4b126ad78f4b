package app.ralravik

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun RotateThenNotify(
    rotation: Animatable<Float, AnimationVector1D>,
    expanded: MutableState<Boolean>,
    onToggle: (Boolean) -> Unit
) {
    val finalValue : Float = if (expanded.value) 180f else 0f
    rotation.animateTo(finalValue)
    // Runs only after animateTo completes; if the animation is cancelled, onToggle is not called.
    onToggle(expanded.value)
}
