// Stand-in for the minified androidx.compose.ui.Alignment with its align function (z0.f_2): a(size, space, direction)
// = the offset (packed ints, x in the high bits) of [size] in [space].
package z0

interface f_2 : c_2 {
    fun a(size: Long, space: Long, layoutDirection: l2.k_2): Long
}
