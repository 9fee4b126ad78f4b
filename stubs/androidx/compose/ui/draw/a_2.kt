// Plain stand-in for minified androidx.compose.ui.draw statics: a = alpha, b = clip(shape), c = clipToBounds, d = drawBehind, i = shadow(elevation, shape, ...).
package androidx.compose.ui.draw

object a_2 {
    class DrawElement(@JvmField val name: String, @JvmField val values: List<Any?>) : z0.k_2

    /** alpha(alpha). */
    @JvmStatic
    fun a(modifier: z0.m_2, alpha: Float): z0.m_2 = modifier.f(DrawElement("alpha", listOf(alpha)))

    /** drawBehind(block). */
    @JvmStatic
    fun d(modifier: z0.m_2, block: Function1<*, *>): z0.m_2 = modifier.f(DrawElement("drawBehind", listOf(block)))

    /** clipToBounds. */
    @JvmStatic
    fun c(modifier: z0.m_2): z0.m_2 = modifier.f(DrawElement("clipToBounds", emptyList()))

    @JvmStatic
    fun b(modifier: z0.m_2, shape: Any?): z0.m_2 = modifier.f(DrawElement("clip", listOf(shape)))

    @JvmStatic
    fun i(modifier: z0.m_2, elevation: Float, shape: Any?, ambient: Long, spot: Long, mask: Int): z0.m_2 =
        modifier.f(DrawElement("shadow", listOf(elevation, shape)))
}
