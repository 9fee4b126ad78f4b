// Plain stand-in for minified RowScope/ColumnScope statics (package a4): A = weight(modifier, weight).
package a4

object h_2 {
    class Weight(@JvmField val weight: Float) : z0.k_2

    @JvmStatic
    fun A(modifier: z0.m_2, weight: Float): z0.m_2 = modifier.f(Weight(weight))
}
