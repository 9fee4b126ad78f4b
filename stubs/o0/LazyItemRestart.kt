// Stand-in for the minified androidx.compose.runtime.RecomposeScopeImpl (o0.z1_2) as a lazy item's restart group
// ends: d = the block that re-runs the group. The stand-in composer hands none back (o0.x_2.w).
package o0

class z1_2 {
    @JvmField
    var d: kotlin.jvm.functions.Function2<Any?, Any?, Any?>? = null
}
