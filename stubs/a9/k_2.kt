// Stand-in for a merged lazy-list item content (a9.k_2(kind, items, onChoose, current)): kind 2 is one row of the
// server list, the server's name (marked when it is the current one) that a tap chooses, drawn through the no-op
// composer. Invoked with the item scope, the index, the composer and the changed flags.
package a9

import com.app.tgtg.model.remote.Server

class k_2(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val onChoose: dd.g_2,
    @JvmField val current: Server,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = items[(p2 as Number).toInt()]
        val label = if (item is Server) (if (item == current) "✓ " else "") + item.name else item.toString()
        val modifier = androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, { onChoose.a(item) }, 28)
        androidx.compose.material3.p5_2.b(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, p3 as o0.i_2, 0, 0, 65534)
        return Unit
    }
}
