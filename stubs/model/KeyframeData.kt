// Stand-in for the minified animation library's keyframe values: a gradient's colour stops, which
// app/animation/model/MultiTypeKeyframes resamples so that a keyframe's start and end have the same stops.
package model

interface KeyframeValue

class KeyframeData(@JvmField val values: FloatArray, @JvmField val colors: IntArray) : KeyframeValue {
    /** The same gradient with its stops at [positions]; each colour is interpolated between the stops around it. */
    fun resample(positions: FloatArray): KeyframeData =
        KeyframeData(positions, IntArray(positions.size) { colorAt(positions[it]) })

    private fun colorAt(p: Float): Int {
        val i = values.indexOfFirst { it >= p }
        if (i <= 0) return colors[if (i < 0) colors.size - 1 else 0]
        val f = (p - values[i - 1]) / (values[i] - values[i - 1])
        fun mix(shift: Int) = (((colors[i - 1] shr shift) and 0xff) * (1 - f) + ((colors[i] shr shift) and 0xff) * f).toInt() shl shift
        return mix(24) or mix(16) or mix(8) or mix(0)
    }
}
