// Plain stand-ins for foundation's scroll pieces (package y): e_2 = the scrolling logic (f = the direction is not
// reversed), k1_2 = ScrollScope (a = scrollBy, giving the amount consumed).
package y

class e_2(@JvmField val f: Boolean)

fun interface k1_2 {
    fun a(delta: Float): Float
}
