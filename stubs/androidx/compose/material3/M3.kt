// Plain stand-ins for minified androidx.compose.material3 pieces: p5_2 = Text (b plain, c annotated), i4_2 =
// TabPosition (a = left, b = width, as Dp), n2_2.a = the progress animation spec, q2_2.a = LinearProgressIndicator.
// They draw through the no-op composer stand-in.
package androidx.compose.material3

object p5_2 {
    @JvmStatic
    fun b(text: String, modifier: z0.m_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
          fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: Any?, composer: o0.i_2,
          changed: Int, changed1: Int, defaults: Int) {
    }

    @JvmStatic
    fun c(text: Any?, modifier: z0.m_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
          fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onLayout: Any?, style: Any?,
          composer: o0.i_2, changed: Int, changed1: Int, defaults: Int) {
    }
}

class i4_2(@JvmField val a: l2.d_2, @JvmField val b: l2.d_2)

object n2_2 {
    @JvmField
    val a: Any = androidx.compose.animation.core.SpringSpec<Float>()
}

object q2_2 {
    @JvmStatic
    fun a(progress: Float, modifier: z0.m_2, color: Long, trackColor: Long, strokeCap: Int, composer: o0.i_2,
          changed: Int, defaults: Int) {
    }
}
