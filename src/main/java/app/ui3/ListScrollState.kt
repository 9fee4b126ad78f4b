/*
 * Keeps a list's first visible index and offset as observable int states and exposes them as a
 * scroll target. Scroll calls and raw deltas all go through scrollLogic, which is built from a
 * DeltaLambda bound to this state. The forward and backward flags come from derived states
 * computed by ScrollFlagLambda.
 */
package app.ui3

import animation.RestoreFunctions
import app.animation2.ComposeSpecFunction2
import functions.DeltaLambda
import interaction.InteractionSource
import kotlin.jvm.internal.p_2
import saving.SaverFactory
import scrolling.ScrollTarget
import slots.EmptySlot
import statefactory.StateFactory

class ListScrollState(initialIndex: Int) : ScrollTarget, t2_2 {

    val firstVisibleItemIndex = StateFactory.intState(initialIndex)
    val firstVisibleItemOffset = StateFactory.intState(0)
    val mutex = InteractionSource()
    val maxScroll = StateFactory.intState(Int.MAX_VALUE)
    var lastDelta = 0f
    val scrollLogic = p_2.j(DeltaLambda(7, this))
    val canScrollForwardState = StateFactory.derived(ScrollFlagLambda(this, 3))
    val canScrollBackwardState = StateFactory.derived(ScrollFlagLambda(this, 2))

    override val isScrollInProgress: Boolean
        get() = scrollLogic.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollLogic.dispatchRawDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutationPriority,
        block: Function2<Any?, Any?, Any?>
    ) {
        scrollLogic.scroll(scrollPriority, block)
    }

    /**
     * This cast assumes the derived lambda produces a Boolean; getCanScrollBackward relies on the
     * same assumption.
     */
    override fun getCanScrollForward(): Boolean = canScrollForwardState.value as Boolean

    override fun getCanScrollBackward(): Boolean = canScrollBackwardState.value as Boolean

    fun currentIndex(): Int = firstVisibleItemIndex.intValue()

    /**
     * f() reports the same index as currentIndex().
     */
    override fun f(): Int = currentIndex()

    companion object {
        val SAVER = SaverFactory.create(
            ComposeSpecFunction2.LONG_TRANSFORM,
            RestoreFunctions.SCROLL
        )
        val DEFAULT_SPEC = EmptySlot(7, 0)
    }
}
