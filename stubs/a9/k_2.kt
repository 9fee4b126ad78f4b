// Stand-in for a merged lazy-list item content (a9.k_2(kind, items, selector, current)) while the first commit's own
// (app/demographics/ui/PagerItemContent) is left out: kind 2 is one row of the server list, the server's name, marked
// when it is the current one, drawn through the no-op composer. Invoked with the item scope, the index, the composer
// and the changed flags.
package a9

import com.app.tgtg.model.remote.Server

class k_2(
    @JvmField val kind: Int,
    @JvmField val items: Any,
    @JvmField val selector: Any,
    @JvmField val current: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = (items as List<*>)[(p2 as Number).toInt()]
        val label = if (item is Server) (if (item == current) "✓ " else "") + item.name else item.toString()
        androidx.compose.material3.p5_2.b(label, z0.j_2.c, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, p3 as o0.i_2, 0, 0, 65534)
        return Unit
    }
}
