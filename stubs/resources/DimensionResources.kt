// Compose UI's dimensionResource as app/ui3's ComposeLambda calls it on the stand-in composer: the dimension in dp,
// as a6.f_2 reads it.
package resources

object DimensionResources {
    @JvmStatic
    fun dimensionResource(id: Int, composer: o0.i_2): Float = a6.f_2.i0(id, composer)
}
