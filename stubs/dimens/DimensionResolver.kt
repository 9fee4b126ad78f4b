// Stand-in for Compose UI's dimensionResource as compiled calls make it on the stand-in composer: the dimension in dp,
// read as a6.f_2.i0 reads it.
package dimens

object DimensionResolver {
    @JvmStatic
    fun dimensionFor(id: Int, composer: o0.i_2): Float = a6.f_2.i0(id, composer)
}
