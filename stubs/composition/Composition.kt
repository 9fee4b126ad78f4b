// Stand-in for the minified animation library's composition, as app/animation/Keyframe reads it: the
// frame range that keyframe progress is measured against.
package composition

class Composition(@JvmField val startFrame: Float, @JvmField val endFrame: Float)
