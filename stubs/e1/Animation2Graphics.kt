// Plain stand-ins for minified Compose graphics classes (package e1) that app.animation2.DispatchingLambda reads:
// g_2 = AndroidPath (the path the stand-in graphics helper builds, g1.DrawPath), k0_2 = the graphics layer scope (b, c
// = scale x and y, d = alpha, n = transform origin), u0_2 = TransformOrigin (a = packed), m0_2 = Shadow (e = None).
package e1

typealias g_2 = g1.DrawPath

class k0_2 {
    @JvmField
    var b: Float = 1f

    @JvmField
    var c: Float = 1f

    @JvmField
    var d: Float = 1f

    @JvmField
    var n: Long = 0L
}

class u0_2(@JvmField val a: Long)

class m0_2 {
    companion object {
        @JvmField
        val e = m0_2()
    }
}
