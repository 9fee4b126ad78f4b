package app.demographics.ui

import app.ui.theme.AppColors
import jd.d0_2
import p2.e_2
import p2.f_2

/** A demographics page's content in the pager: the fragment's question page (PagerItemContent kind 0). */
typealias PageContentLambda = PagerItemContent

/**
 * The progress box's constraints: under the header across the parent's width; once the questions are complete
 * ([completed]), down to the pager's bottom as well, so that it covers the pages.
 */
class BoxConstraintsLambda(
    @JvmField val completed: o0.i1_2<Boolean>,
    @JvmField val pagerRef: Any?,
    @JvmField val headerRef: Any?,
    @JvmField val kind: Int,
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        d0_2.C(scope.e, (headerRef as f_2).e, 0f, 6)
        d0_2.D(scope.d, scope.c.b, 0f, 6)
        d0_2.D(scope.f, scope.c.d, 0f, 6)
        if (completed.value) d0_2.C(scope.g, (pagerRef as f_2).e, 0f, 6)
    }
}

/** The pager's constraints: from the header's bottom to the parent's bottom, across the parent's width. */
class PagerConstraintsLambda(@JvmField val headerRef: Any?, @JvmField val kind: Int) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        d0_2.C(scope.e, (headerRef as f_2).e, 0f, 6)
        d0_2.C(scope.g, scope.c.e, 0f, 6)
        d0_2.D(scope.d, scope.c.b, 0f, 6)
        d0_2.D(scope.f, scope.c.d, 0f, 6)
    }
}

/**
 * The progress line in its box: the share (page + 1) / (pages + 1) of the width, or all of it once [expanded], in the
 * progress colour (as BoxWithConstraintsContent draws it).
 */
class BoxContentLambda(
    @JvmField val expanded: o0.i1_2<Boolean>,
    @JvmField val pager: f0.g0_2,
    @JvmField val pageCount: Int,
    @JvmField val kind: Int,
) : Function3<Any?, o0.i_2, Int, Unit> {
    override fun invoke(scope: Any?, composer: o0.i_2, changed: Int) {
        val share = if (expanded.value) 1f else (pager.i() + 1f) / (pageCount + 1)
        val line = androidx.compose.foundation.a_2.f(
            z0.j_2.c.f(androidx.compose.foundation.layout.LayoutElement("fillMaxWidth", listOf(share))),
            AppColors.progressFill,
        )
        androidx.compose.foundation.layout.b_2.a(line, null, false, null, composer, 0, 6)
    }
}
