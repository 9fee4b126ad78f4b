// Stand-in for the minified animation library's keyframe animations, which the app's own animation model
// (app/animation/model) builds from its keyframes; each keeps the keyframes it animates.
package anim

abstract class Animation(@JvmField val keyframes: List<*>)

class PathAnimation(keyframes: List<*>) : Animation(keyframes)

/** An x and a y path animated together. */
class SplitPathAnimation(@JvmField val x: PathAnimation, @JvmField val y: PathAnimation) : Animation(x.keyframes + y.keyframes)

/** [kind] names what the floats animate (the callers pass 0, 1 and 2). */
class FloatAnimation(@JvmField val kind: Int, keyframes: List<*>) : Animation(keyframes)

class KeyframeAnimation(keyframes: List<*>) : Animation(keyframes)

class TextAnimation(keyframes: List<*>) : Animation(keyframes)

class ColorAnimation(keyframes: List<*>) : Animation(keyframes)

class ShapeAnimation(keyframes: List<*>) : Animation(keyframes)

class PointAnimation(keyframes: List<*>) : Animation(keyframes)
