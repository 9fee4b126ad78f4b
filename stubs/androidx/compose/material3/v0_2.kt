// Plain stand-in for material3's minified Icon (v0_2.a: painter, description, modifier, tint, composer, flags,
// defaults mask), drawn through the no-op composer stand-in.
package androidx.compose.material3

object v0_2 {
    @JvmStatic
    fun a(painter: Any?, contentDescription: String?, modifier: z0.m_2?, tint: Long, composer: o0.i_2, changed: Int,
          defaults: Int) {
    }
}
