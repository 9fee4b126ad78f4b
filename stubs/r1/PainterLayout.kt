// Plain stand-ins for minified androidx.compose.ui.layout types (package r1) that the image painter's modifier
// (app/ui/painter) uses: y_2 = LayoutModifier (g = measure; a, i = min and max intrinsic height for a width; b, e = min
// and max intrinsic width for a height; p = foldIn, l = all), p_2 = IntrinsicMeasureScope, j_2 = ContentScale (a =
// computeScaleFactor), d1_2 = the ScaleFactor helpers (a = scaleX, b = scaleY of a packed factor, x in the high bits).
package r1

interface p_2

interface y_2 : z0.k_2 {
    fun g(measureScope: n0_2, measurable: j0_2, constraints: Long): l0_2

    fun a(scope: p_2, measurable: o_2, width: Int): Int

    fun b(scope: p_2, measurable: o_2, height: Int): Int

    fun e(scope: p_2, measurable: o_2, height: Int): Int

    fun i(scope: p_2, measurable: o_2, width: Int): Int

    fun p(initial: Any?, operation: kotlin.jvm.functions.Function2<Any?, Any?, Any?>): Any? = operation.invoke(initial, this)

    fun l(function: kotlin.jvm.functions.Function1<*, Boolean>): Boolean
}

interface j_2 {
    fun a(srcSize: Long, dstSize: Long): Long
}

object d1_2 {
    @JvmStatic
    fun a(scaleFactor: Long): Float = java.lang.Float.intBitsToFloat((scaleFactor ushr 32).toInt())

    @JvmStatic
    fun b(scaleFactor: Long): Float = java.lang.Float.intBitsToFloat((scaleFactor and 0xFFFFFFFFL).toInt())
}
