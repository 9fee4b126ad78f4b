// Stand-in for the minified animation library's base of keyframe lists (app/animation/model's scalar and
// multi-type keyframes extend it): it holds the keyframes and says whether they are one static value.
package keyframes

import anim.Animation
import app.animation.Keyframe
import app.animation.model.Animatable

abstract class BaseKeyframeAnimation(@JvmField val kind: Int, @JvmField val keyframes: List<*>) : Animatable {
    abstract override fun createAnimation(): Animation

    override fun getKeyframes(): List<*> = keyframes

    override fun isSingleKeyframe(): Boolean =
        keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe<*>).isStatic
}
