// Stand-in for the minified Animatable (androidx.compose.animation.core) of a float (package w): holds the real
// Animatable, which does the animating.
package w

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class d_2(@JvmField val a: Animatable<Float, AnimationVector1D>)
