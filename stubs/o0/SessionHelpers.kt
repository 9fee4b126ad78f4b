// Plain stand-ins for minified Compose runtime pieces (package o0) that app/session's helpers name:
// o3_2 = SnapshotMutationPolicy (a state's equality rule, only handed on here), x0_2 = the runtime's int array helper.
package o0

interface o3_2

object x0_2 {
    /** The values 1 to [count], as an unboxed enum's values are kept (each ordinal plus one). */
    @JvmStatic
    fun d(count: Int): IntArray = IntArray(count) { it + 1 }
}
