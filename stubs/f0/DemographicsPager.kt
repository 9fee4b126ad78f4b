// Stand-in for the minified foundation.pager HorizontalPager statics f0.p_2, as the demographics pager's compiled
// content calls it: a(state, modifier, ..., pageContent, composer, changed...) runs the content of the state's
// current page on the composer (the stand-in composer lays out nothing, so no other page is drawn).
package f0

object p_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(state: g0_2, modifier: z0.m_2, contentPadding: Any?, pageSize: Any?, beyondBoundsPageCount: Int, pageSpacing: Float,
          verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?,
          pageNestedScrollConnection: Any?, pageContent: Any?, composer: o0.i_2, changed: Int, changed1: Int, defaults: Int) {
        (pageContent as Function4<Any?, Int, Any?, Int, Unit>).invoke(state, state.i(), composer, 0)
    }

    /** HorizontalPager on Compose's own composer (the rating questions screen): the served pager draws [pageContent]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(state: androidx.compose.foundation.pager.PagerState, modifier: androidx.compose.ui.Modifier, contentPadding: Any?, pageSize: Any?,
          beyondBoundsPageCount: Int, pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
          reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?, pageContent: Any?, composer: androidx.compose.runtime.Composer,
          changed: Int, changed1: Int, defaults: Int) =
        RatingQuestionsPager.draw(state, modifier, beyondBoundsPageCount, verticalAlignment, userScrollEnabled, reverseLayout,
            pageContent as Function4<androidx.compose.foundation.pager.PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit>, composer, changed)
}
