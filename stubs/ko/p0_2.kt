// Stand-in for the minified androidx.compose.runtime.Composer.Companion (ko.p0_2): e = the Empty marker.
package ko

object p0_2 {
    @JvmField
    val e = gj.e_2("Empty")
}
