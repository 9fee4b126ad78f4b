// Stand-in for Compose's Constraints getters over the packing of the stand-in l2.a_2: minWidth and minHeight.
package units

object Constraints {
    @JvmStatic
    fun minWidth(constraints: Long): Int = l2.a_2.k(constraints)

    @JvmStatic
    fun minHeight(constraints: Long): Int = l2.a_2.j(constraints)
}
