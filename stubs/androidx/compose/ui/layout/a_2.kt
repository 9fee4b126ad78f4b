// Plain stand-in for minified androidx.compose.ui.layout statics: l/p = Modifier.layout(measure), o =
// modifierMaterializerOf (the content lambda run as the node's modifier updater; nothing to run here).
package androidx.compose.ui.layout

object a_2 {
    /** A layout modifier with its measure lambda. */
    class LayoutModifierElement(@JvmField val measure: Any?) : z0.k_2

    @JvmStatic
    fun l(modifier: z0.m_2, measure: Any?): z0.m_2 = modifier.f(LayoutModifierElement(measure))

    @JvmStatic
    fun p(modifier: z0.m_2, measure: Any?): z0.m_2 = modifier.f(LayoutModifierElement(measure))

    @JvmStatic
    fun o(modifier: z0.m_2): Function3<Any?, Any?, Any?, Unit> = { _, _, _ -> }
}
