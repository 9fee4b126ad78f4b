// Plain stand-in for minified RowScope/ColumnScope statics (package a4): A = weight(modifier, weight).
// Merged into the same class: w, the null check that stands where a call on a value of a type that nothing
// implements was dropped.
package a4

object h_2 {
    class Weight(@JvmField val weight: Float) : z0.k_2

    @JvmStatic
    fun A(modifier: z0.m_2, weight: Float): z0.m_2 = modifier.f(Weight(weight))

    @JvmStatic
    fun w(value: Any?) {
        java.util.Objects.requireNonNull(value)
    }

    /** A message builder: [first], [value] and [second] appended. */
    @JvmStatic
    fun n(first: String, value: Int, second: String): StringBuilder = StringBuilder().append(first).append(value).append(second)

    /** A layout's modifier materialized on its updater ([materializer] with [changed]), then its content group [key]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(changed: Int, materializer: Any?, updater: o0.q2_2, composer: o0.i_2, key: Int) {
        (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(updater, composer, changed)
        (composer as o0.x_2).b0(key)
    }

    /** weight(1f, fill = false) in a column: the server list takes what the title and buttons leave. */
    @JvmStatic
    fun z(modifier: z0.m_2): z0.m_2 = modifier.f(b0.LayoutWeightElement(1f, false))
}
