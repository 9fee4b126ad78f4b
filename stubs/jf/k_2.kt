// Stand-in for the minified merged composable statics of jf.k_2, as app.ui.screens.ScreenContent and app/actions call
// them.
// K = rememberConstraintLayoutMeasurePolicy(scope, remeasure flag, measurer): the measure policy (each child measured
// in the constraints and placed at the start, the layout as large as its largest child) and the request to measure
// again (flips the flag). i draws [text] (at most [lineLimit] lines, at least [linesRows]) through the Text
// stand-in, tappable to [onClick] while [enabled]; each layout result goes to [onAction]. [onDismiss] is the caller's
// and nothing in the text itself calls it. l = the row of rating stars (app.ui.compose.CardContent);
// o = a page's loading indicator.
package jf

import androidx.compose.ui.layout.MeasurePolicy

object k_2 {
    @JvmStatic
    fun K(scope: p2.p_2, remeasure: o0.i1_2<Boolean>, measurer: p2.v_2, composer: o0.i_2): Pair<MeasurePolicy, Function0<Unit>> {
        val policy = MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
                placeables.forEach { it.place(0, 0) }
            }
        }
        return Pair(policy, { remeasure.value = !remeasure.value })
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        modifier: z0.m_2, text: String, lineLimit: Int, linesRows: Int, onDismiss: Function0<*>,
        onAction: Function1<*, *>, onClick: Function0<*>, enabled: Boolean, composer: o0.i_2, changed: Int,
        defaults: Int,
    ) {
        val tappable = if (enabled) androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28) else modifier
        androidx.compose.material3.p5_2.b(text, tappable, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true,
            lineLimit, linesRows, onAction as Function1<Any?, Any?>, null, composer, 0, 0, 0)
    }

    /**
     * The row of rating stars: [rating] of them lit; a tap on star n hands n to [onRatingChanged]. Colours left to
     * their defaults ([defaults] bits 4 and 8) take the rating card's.
     */
    @JvmStatic
    fun l(modifier: z0.m_2?, rating: Int, activeColor: Long, inactiveColor: Long, onRatingChanged: (Any?) -> Any?,
          composer: o0.i_2, changed: Int, defaults: Int) {
        val active = if (defaults and 4 != 0) app.ui.theme.ColorPalette.Color21 else activeColor
        val inactive = if (defaults and 8 != 0) app.ui.theme.ColorPalette.Color21 else inactiveColor
        app.ui.compose.CardContent.create(modifier, rating, active, inactive, onRatingChanged, composer as o0.x_2, changed, 0)
    }

    /** The loading indicator laid over a page while it loads, an indeterminate progress bar across it. */
    @JvmStatic
    fun o(composer: o0.i_2, changed: Int) {
        androidx.compose.material3.q2_2.a(Float.NaN, androidx.compose.foundation.layout.c_2.e(z0.j_2.c), 0L, 0L, 0, composer, 0, 0)
    }

    /** The item's tags in a row (app.ui.screens.ScreenContent kinds 13 and 14): each tag's short text. */
    @JvmStatic
    fun r(tags: List<com.app.tgtg.model.remote.item.ItemTagInfo>, composer: o0.i_2, changed: Int) {
        // In a real composition (a delivered product card's ComposeView) the row is the item card's tag row.
        if (composer is o0.HostedComposer) return composer.draw { itemtags.ItemTagRow(tags) }
        tags.forEach { tag -> androidx.compose.material3.screenText(tag.shortText ?: tag.longText.orEmpty(), null, composer) }
    }

    /** A control in [modifier] that runs [onClick] on a tap (kind 15); it has no text of its own. */
    @JvmStatic
    fun b(modifier: Any?, onClick: Function0<*>, composer: o0.i_2, changed: Int, defaults: Int) {
        androidx.compose.foundation.a_2.j(modifier as z0.m_2, null, null, true, null, onClick, 28)
    }

    /** The order's need-to-know sheet (kind 17) while [sheetState] shows: the allergens text, then confirm ([onConfirm]),
     * close ([onClose]) and dismiss ([onDismiss]); [invitation] is the invitation it is shown for, if any. */
    @JvmStatic
    fun a(sheetState: Any?, onConfirm: Function0<*>, onClose: Function0<*>, onDismiss: Function0<*>,
          info: com.app.tgtg.model.remote.item.response.AllergensInfo?, invitation: cb.e_2?, composer: o0.i_2, changed: Int) {
        if ((sheetState as a6.f_2.SheetState).visible.not()) return
        androidx.compose.material3.screenText(com.app.tgtg.R.string.allergens_popup_title, null, composer)
        info?.title?.let { androidx.compose.material3.screenText(it, null, composer) }
        info?.description?.let { androidx.compose.material3.screenText(it, null, composer) }
        androidx.compose.material3.screenText(com.app.tgtg.R.string.allergens_popup_positive_button, { onConfirm(); onDismiss() }, composer)
        androidx.compose.material3.screenText(com.app.tgtg.R.string.close, { onDismiss(); onClose() }, composer)
    }

    /** CircularProgressIndicator(modifier): the stand-in composer draws nothing. */
    @JvmStatic
    fun q(modifier: Any?, composer: o0.i_2, changed: Int, defaults: Int) {
    }
}
