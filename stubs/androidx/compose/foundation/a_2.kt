// Plain stand-in for minified androidx.compose.foundation statics: j = clickable, f = background, c = Image (drawn
// through the no-op composer), m = rememberScrollState, o = verticalScroll.
package androidx.compose.foundation

object a_2 {
    /** background(color, shape) on a Compose modifier. */
    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.background(color, shape)

    class FoundationElement(@JvmField val name: String, @JvmField val values: List<Any?>) : z0.k_2

    @JvmStatic
    fun j(modifier: z0.m_2, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?,
          onClick: Function0<*>, mask: Int): z0.m_2 =
        modifier.f(FoundationElement("clickable", listOf(interactionSource, onClick)))

    @JvmStatic
    fun f(modifier: z0.m_2, color: Long): z0.m_2 = modifier.f(FoundationElement("background", listOf(color)))

    /** background(color) of a Compose colour. */
    @JvmStatic
    fun f(modifier: z0.m_2, color: androidx.compose.ui.graphics.Color): z0.m_2 = modifier.f(FoundationElement("background", listOf(color)))

    @JvmStatic
    fun c(painter: Any?, contentDescription: String?, modifier: z0.m_2?, alignment: Any?, contentScale: Any?,
          alpha: Float, colorFilter: Any?, composer: o0.i_2, changed: Int, defaults: Int) {
    }

    @JvmStatic
    fun m(composer: o0.i_2): Any = ScrollState(0)

    @JvmStatic
    fun o(modifier: z0.m_2, state: Any?): z0.m_2 = modifier.f(FoundationElement("verticalScroll", listOf(state)))

    /** background(modifier, color, shape) on the stand-in modifier chain. */
    @JvmStatic
    fun e(modifier: z0.m_2, color: Long, shape: Any?): z0.m_2 = modifier.f(FoundationElement("background", listOf(color, shape)))

    /** background(color) on a Compose modifier, the colour packed in a Long. */
    @JvmStatic
    fun f(modifier: androidx.compose.ui.Modifier, color: Long): androidx.compose.ui.Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()))
}
