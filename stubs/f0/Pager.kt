// Plain stand-ins for minified androidx.compose.foundation.pager classes (package f0): g0_2 = PagerState, i0_2 = DefaultPagerState, h0_2 = the
// merged lambda singletons the app's animations read.
package f0

/**
 * PagerState, Compose's own (so DefaultPagerState [i0_2] is one): the page count read from [pageCountSource]; i() =
 * currentPage, a() = canScrollForward, b() = canScrollBackward, g(state, page) = animateScrollToPage. The demographics
 * pager, which the stand-in composer draws page by page, keeps its page here; the served pager's state ([i0_2]) moves
 * Compose's own.
 */
open class g0_2(initialPage: Int, initialPageOffsetFraction: Float = 0f, @JvmField val pageCountSource: () -> Int) :
    androidx.compose.foundation.pager.PagerState(initialPage, initialPageOffsetFraction) {
    private var page: Int = initialPage

    override val pageCount: Int
        get() = pageCountSource()

    /** The scroll position: f = the pages kept near the first one shown. */
    @JvmField
    val d = d0.j0_2.ScrollPosition(initialPage)

    open fun i(): Int = page

    /** Moves straight to [target]. */
    protected open fun moveTo(target: Int) {
        page = target
    }

    /** The current page as a state to read (the key of the page's launched effect). */
    val p: o0.l3_2<Int>
        get() = o0.o1_2(i())

    /** Whether a person may swipe between the pages (else only the code moves them). */
    @JvmField
    var userScrollEnabled: Boolean = true

    fun a(): Boolean = i() < pageCount - 1

    fun b(): Boolean = i() > 0

    companion object {
        /** Moves straight to the page, kept within 0 until the page count. */
        @JvmStatic
        suspend fun g(state: g0_2, page: Int) {
            state.moveTo(page.coerceIn(0, maxOf(0, state.pageCount - 1)))
        }
    }
}

/**
 * DefaultPagerState: Compose's own PagerState (the rating questions pager moves it), the page count read from
 * [pageCountSource]; as its saver reads it, i() = currentPage, j() = currentPageOffsetFraction, n() = pageCount.
 */
class i0_2(currentPage: Int, currentPageOffsetFraction: Float, pageCountSource: () -> Int) :
    g0_2(currentPage, currentPageOffsetFraction, pageCountSource) {
    override fun i(): Int = currentPage

    override fun moveTo(target: Int) = requestScrollToPage(target)

    fun j(): Float = currentPageOffsetFraction

    fun n(): Int = pageCount
}

/** Lambda singletons: m fills the progress keyframes (it keeps the config's defaults). */
object h0_2 {
    @JvmField
    val m: Function1<w.i0_2, Unit> = { _ -> }

    /** A text field's moves and deletes by key (l0.t_2): n = one character left, o = one right; p to u give the
     * command deleting the previous or next character, the previous or next word, or to the line's start or end. */
    @JvmField
    val n: Function1<l0.t_2, Unit> = { it.i() }

    @JvmField
    val o: Function1<l0.t_2, Unit> = { it.q() }

    @JvmField
    val p: Function1<l0.t_2, f2.EditCommand?> = { f2.DeleteRange(maxOf(0, it.cursorOffset() - 1), it.cursorOffset()) }

    @JvmField
    val q: Function1<l0.t_2, f2.EditCommand?> = { f2.DeleteRange(it.cursorOffset(), it.cursorOffset() + 1) }

    @JvmField
    val r: Function1<l0.t_2, f2.EditCommand?> = { f2.DeleteRange(it.previousWord(it.cursorOffset()), it.cursorOffset()) }

    @JvmField
    val s: Function1<l0.t_2, f2.EditCommand?> = { f2.DeleteRange(it.cursorOffset(), it.nextWord(it.cursorOffset())) }

    @JvmField
    val t: Function1<l0.t_2, f2.EditCommand?> = { f2.DeleteRange(it.lineStart(it.cursorOffset()), it.cursorOffset()) }

    @JvmField
    val u: Function1<l0.t_2, f2.EditCommand?> = { f2.DeleteRange(it.cursorOffset(), it.lineEnd(it.cursorOffset())) }
}
