package app.ralravik

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun RotateArrowAnimation(
    rotation: Animatable<Float, AnimationVector1D>, expanded: MutableState<Boolean>
) {
    // Expanded maps to a half turn of 180 degrees; collapsed returns to 0.
    val finalValue : Float = if (expanded.value) 180f else 0f
    rotation.animateTo(finalValue)
}
