@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Plain stand-in for minified androidx.compose.ui.layout statics: l/p = Modifier.layout(measure), o =
// modifierMaterializerOf (the content lambda run as the node's modifier updater; nothing to run here), r = Size times
// ScaleFactor, a = Layout and d = SubcomposeLayout on the served composer.
package androidx.compose.ui.layout

import androidx.compose.ui.materialize

object a_2 {
    /** modifierMaterializerOf on a Compose modifier: sets the node's modifier, materialized in the composer in hand. */
    @JvmStatic
    internal fun o(modifier: androidx.compose.ui.Modifier): androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>.(androidx.compose.runtime.Composer, Int) -> Unit =
        { composer, _ ->
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(composer.materialize(modifier), androidx.compose.ui.node.ComposeUiNode.SetModifier)
        }

    /** Layout(content, modifier, measurePolicy) on [composer]: hands on to the served Layout. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: androidx.compose.ui.Modifier?, content: Function2<*, *, *>?, measurePolicy: r1.k0_2?,
          composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        compose(composer!!, changed) {
            Layout(content as @androidx.compose.runtime.Composable () -> Unit, modifier ?: androidx.compose.ui.Modifier, measurePolicy!!)
        }

    /** SubcomposeLayout(state, modifier, measurePolicy) on [composer]: hands on to the served SubcomposeLayout. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(state: r1.g1_2?, modifier: androidx.compose.ui.Modifier?, measurePolicy: Function2<*, *, *>?,
          composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        compose(composer!!, changed) {
            SubcomposeLayout(state!!, modifier ?: androidx.compose.ui.Modifier,
                measurePolicy as SubcomposeMeasureScope.(androidx.compose.ui.unit.Constraints) -> MeasureResult)
        }

    /** A composable lambda is compiled to a function of the composer and the change flags: [content] run on [composer]. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: androidx.compose.runtime.Composer, changed: Int, content: @androidx.compose.runtime.Composable () -> Unit) =
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)

    /**
     * SubcomposeLayout(state, modifier, intermediateMeasurePolicy, measurePolicy) on [composer]: the served
     * SubcomposeLayout measures with [measurePolicy] alone (it has no intermediate pass).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(state: r1.g1_2?, modifier: androidx.compose.ui.Modifier?, intermediateMeasurePolicy: Function2<*, *, *>?,
          measurePolicy: Function2<*, *, *>?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        d(state, modifier, measurePolicy, composer, changed, defaults)

    /** Size times ScaleFactor: each side of [size] scaled by its factor. */
    @JvmStatic
    fun r(size: Long, scaleFactor: Long): Long =
        a6.f_2.L(d1.f_2.d(size) * r1.d1_2.a(scaleFactor), d1.f_2.b(size) * r1.d1_2.b(scaleFactor))

    /** A layout modifier with its measure lambda. */
    class LayoutModifierElement(@JvmField val measure: Any?) : z0.k_2

    @JvmStatic
    fun l(modifier: z0.m_2, measure: Any?): z0.m_2 = modifier.f(LayoutModifierElement(measure))

    @JvmStatic
    fun p(modifier: z0.m_2, measure: Any?): z0.m_2 = modifier.f(LayoutModifierElement(measure))

    @JvmStatic
    fun o(modifier: z0.m_2): Function3<Any?, Any?, Any?, Unit> = { _, _, _ -> }

    /** SubcomposeLayout(state, modifier, measurePolicy): like the other layouts here, nothing is measured. */
    @JvmStatic
    fun d(state: Any?, modifier: z0.m_2, measurePolicy: Function2<*, *, *>, composer: o0.i_2, changed: Int, defaults: Int) {
    }

    /** Layout(content, modifier, measurePolicy) on the stand-in composer: runs the content (composer, changed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: z0.m_2, content: Any?, measurePolicy: r1.k0_2?, composer: o0.i_2, changed: Int, defaults: Int) {
        (content as Function2<o0.i_2, Int, Unit>).invoke(composer, 0)
    }
}
