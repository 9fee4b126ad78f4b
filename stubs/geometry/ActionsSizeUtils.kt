// Minified Compose geometry helper (package geometry) for app/actions: SizeUtils.width(size) = Size.width of a
// packed size (width float bits high, height low, as geometry.Dimensions packs it).
package geometry

object SizeUtils {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
}
