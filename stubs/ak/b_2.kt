// Stand-in for the minified merged Compose statics of ak.b_2 (ComposableLambdaKt and neighbours); d(content, modifier,
// composer, changed, default) runs a composable content lambda on the composer.
package ak

import androidx.compose.ui.input.pointer.util.addPointerInputChange

object b_2 {
    /** Runs [content], a composable taking the composer and the changed flags; other values are ignored. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(content: Any?, modifier: Any?, composer: o0.i_2, changed: Int, default: Int) {
        (content as? Function2<o0.i_2, Int, Unit>)?.invoke(composer, changed)
    }

    /** VelocityTracker.addPointerInputChange(change): the change's position joins the tracker's. */
    @JvmStatic
    fun r(tracker: p1.d_2, change: o1.u) = tracker.addPointerInputChange(change)

    /** composableLambda(composer, key, block): the block itself, as the stand-in composer tracks no lambda. */
    @JvmStatic
    fun <T : Any> y(composer: o0.i_2, key: Int, block: T): T = block

    /** A modifier built in composition: the factory (modifier, composer, changed) kept with its inspector info. */
    class ComposedElement(@JvmField val inspector: Any?, @JvmField val factory: Any?) : z0.h_2(inspector, factory)

    /** composed(inspectorInfo, factory). */
    @JvmStatic
    fun A(modifier: z0.m_2, inspector: Any?, factory: Any?): z0.m_2 = modifier.f(ComposedElement(inspector, factory))

    /** Rect(offset, size): both packed as float bits, x or width in the high 32 bits. */
    @JvmStatic
    fun c(offset: Long, size: Long): d1.d_2 {
        val left = d1.c_2.d(offset)
        val top = d1.c_2.e(offset)
        return d1.d_2(left, top, left + d1.f_2.d(size), top + d1.f_2.b(size))
    }


    /** Card(modifier, shape, colors, elevation, border, content): runs the content (scope, composer, changed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: z0.m_2, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?,
          composer: o0.i_2, changed: Int, defaults: Int) {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(null, composer, 6)
    }

    /** findParagraphByIndex: the index of the paragraph (z1.l_2) that holds [offset]. */
    @JvmStatic
    fun J(offset: Int, paragraphs: List<*>): Int {
        val index = paragraphs.indexOfFirst { offset < (it as z1.l_2).c }
        return if (index < 0) paragraphs.size - 1 else index
    }

    /** composableLambdaInstance(key, tracked, block): the block held as v0.c_2, as the stand-in composer tracks no lambda. */
    @JvmStatic
    fun z(block: Any, tracked: Boolean, key: Int): v0.c_2 = v0.c_2(block)

    /**
     * composableLambda(composer, key, block) on Compose's own composer: the block itself (the runtime's tracked lambda
     * takes only its own arities), which reads its states in the composition that runs it.
     */
    @JvmStatic
    fun y(composer: androidx.compose.runtime.Composer, key: Int, block: Any): Any = block

    /** materialize(modifier): each composed element (z0.h_2) replaced by what its factory builds on [composer], folded
     * through app.ui.screens.ScreenContent kind 4. */
    @JvmStatic
    fun W(composer: o0.i_2, modifier: z0.m_2): z0.m_2 {
        fun fold(acc: z0.m_2, link: z0.m_2): z0.m_2 = when (link) {
            z0.j_2.c -> acc
            is z0.g_2 -> fold(fold(acc, link.a), link.b)
            else -> app.ui.screens.ScreenContent(4, composer).invoke(acc, link) as z0.m_2
        }
        return fold(z0.j_2.c, modifier)
    }
}
