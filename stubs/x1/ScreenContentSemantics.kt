// Stand-in for the minified androidx.compose.ui.semantics modifier statics (x1.k_2) that app.ui.screens.ScreenContent
// calls: a(modifier, mergeDescendants, properties) = semantics, kept on the stand-in modifier chain.
package x1

object k_2 {
    class SemanticsElement(@JvmField val mergeDescendants: Boolean, @JvmField val properties: Any?) : z0.k_2

    @JvmStatic
    fun a(modifier: z0.m_2, mergeDescendants: Boolean, properties: Any?): z0.m_2 =
        modifier.f(SemanticsElement(mergeDescendants, properties))
}
