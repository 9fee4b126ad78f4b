// Stand-in for a Compose Animatable<Float> that runs a 0..1 toggle animation.
package animation

import androidx.compose.animation.core.Animatable

class AnimationRunner(initial: Float = 0f) {
    val animatable = Animatable(initial)

    val value: Float get() = animatable.value

    /** The animation's current value, boxed (as Animatable.getValue hands it on). */
    fun currentValue(): Any = animatable.value

    suspend fun animateTo(target: Float) {
        animatable.animateTo(target)
    }
}
