// Minified when-mapping of package l0: the Handle (j0.o0_2) ordinals to the branches of the magnifier's centre.
package l0

object a0_2 {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = intArrayOf(1, 2, 3)
}
