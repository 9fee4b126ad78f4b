package app.common

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow

/** A spring-like easing: overshoots the end value and settles on it with a few damped wobbles. */
class SpringInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (1.0 - 2.0.pow(-6.0 * input) * cos(input * 4.5 * PI)).toFloat()
}
