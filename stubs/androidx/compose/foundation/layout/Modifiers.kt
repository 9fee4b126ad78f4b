// Plain stand-ins for minified androidx.compose.foundation.layout modifier statics: a_2.a = BoxScopeInstance (a =
// align), b_2 = padding, offset and start/end padding, c_2 = size, fill and wrap-content. Each adds an element that keeps its values.
package androidx.compose.foundation.layout

/** One layout modifier with its name and values. */
class LayoutElement(@JvmField val name: String, @JvmField val values: List<Any?>) : z0.k_2

object a_2 {
    @JvmField
    val a = BoxScopeStandIn()
}

class BoxScopeStandIn {
    fun a(modifier: z0.m_2, alignment: Any?): z0.m_2 = modifier.f(LayoutElement("align", listOf(alignment)))
}

object b_2 {
    /** BoxWithConstraints(modifier, alignment, propagateMinConstraints, content): content runs in a box scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: z0.m_2, alignment: Any?, propagateMinConstraints: Boolean, content: Any?, composer: o0.i_2, changed: Int, defaults: Int) {
        (content as? Function3<Any?, o0.i_2, Int, Unit>)?.invoke(a_2.a, composer, changed)
    }

    /** Box(modifier, alignment, propagateMinConstraints, content) on Compose's own composer: the served Box. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: androidx.compose.ui.Modifier, alignment: Any?, propagateMinConstraints: Boolean, content: Any?,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, 0) {
            Box(modifier, alignment as? androidx.compose.ui.Alignment ?: androidx.compose.ui.Alignment.TopStart, propagateMinConstraints) {
                (content as Function3<BoxScope, androidx.compose.runtime.Composer, Int, Unit>).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** calculateStartPadding(padding, direction), in dp. */
    @JvmStatic
    fun e(padding: layout.PaddingValues, direction: l2.k_2): Float =
        if (direction == l2.k_2.Ltr) padding.calculateLeftPadding(direction) else padding.calculateRightPadding(direction)

    /** calculateEndPadding(padding, direction), in dp. */
    @JvmStatic
    fun d(padding: layout.PaddingValues, direction: l2.k_2): Float =
        if (direction == l2.k_2.Ltr) padding.calculateRightPadding(direction) else padding.calculateLeftPadding(direction)

    /** navigationBarsPadding() on a Compose modifier. */
    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.navigationBarsPadding()

    /** padding(values) on a Compose modifier. */
    @JvmStatic
    fun m(modifier: androidx.compose.ui.Modifier, values: PaddingValues): androidx.compose.ui.Modifier = modifier.padding(values)

    /** offset(x). */
    @JvmStatic
    fun l(modifier: z0.m_2, x: Float): z0.m_2 = modifier.f(LayoutElement("offset", listOf(x, 0f)))

    /** padding(all). */
    @JvmStatic
    fun n(modifier: z0.m_2, all: Float): z0.m_2 = modifier.f(LayoutElement("padding", listOf(all, all, all, all)))

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun p(modifier: z0.m_2, horizontal: Float, vertical: Float, mask: Int): z0.m_2 =
        modifier.f(LayoutElement("padding", listOf(horizontal, vertical, horizontal, vertical)))

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun r(modifier: z0.m_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): z0.m_2 =
        modifier.f(LayoutElement("padding", listOf(start, top, end, bottom)))

    /** padding(start, top, end, bottom), all given. */
    @JvmStatic
    fun q(modifier: z0.m_2, start: Float, top: Float, end: Float, bottom: Float): z0.m_2 =
        modifier.f(LayoutElement("padding", listOf(start, top, end, bottom)))

    /** navigationBarsPadding. */
    @JvmStatic
    fun j(modifier: z0.m_2): z0.m_2 = modifier.f(LayoutElement("navigationBarsPadding", emptyList()))

    /** windowInsetsPadding(insets). */
    @JvmStatic
    fun m(modifier: z0.m_2, insets: Any?): z0.m_2 = modifier.f(LayoutElement("windowInsetsPadding", listOf(insets)))
}

object c_2 {
    /** height(dp) with a whole number of dp (app.ui.screens.ScreenContent kind 21's card). */
    @JvmStatic
    fun l(modifier: z0.m_2, height: Int): z0.m_2 = modifier.f(LayoutElement("height", listOf(height.toFloat())))

    /** heightIn(min, max); bit 2 of [mask] leaves max unbounded. */
    @JvmStatic
    fun o(modifier: z0.m_2, min: Float, max: Float, mask: Int): z0.m_2 =
        modifier.f(LayoutElement("heightIn", listOf(min, if ((mask and 2) != 0) Float.NaN else max)))

    /** fillMaxHeight(), fillMaxWidth() and wrapContentHeight() on a Compose modifier. */
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun p(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.wrapContentHeight()

    /** width(w). */
    @JvmStatic
    fun n(modifier: z0.m_2, width: Float): z0.m_2 = modifier.f(LayoutElement("width", listOf(width)))

    /** height(h). */
    @JvmStatic
    fun f(modifier: z0.m_2, height: Float): z0.m_2 = modifier.f(LayoutElement("height", listOf(height)))

    /** fillMaxWidth. */
    @JvmStatic
    fun e(modifier: z0.m_2): z0.m_2 = modifier.f(LayoutElement("fillMaxWidth", emptyList()))

    /** fillMaxHeight. */
    @JvmStatic
    fun c(modifier: z0.m_2): z0.m_2 = modifier.f(LayoutElement("fillMaxHeight", emptyList()))

    /** fillMaxSize. */
    @JvmStatic
    fun d(modifier: z0.m_2): z0.m_2 = modifier.f(LayoutElement("fillMaxSize", emptyList()))

    /** wrapContentHeight. */
    @JvmStatic
    fun p(modifier: z0.m_2): z0.m_2 = modifier.f(LayoutElement("wrapContentHeight", emptyList()))

    /** wrapContentWidth(align) with a defaults mask. */
    @JvmStatic
    fun q(modifier: z0.m_2, alignment: Any?, mask: Int): z0.m_2 = modifier.f(LayoutElement("wrapContentWidth", listOf(alignment)))

    /** defaultMinSize(minWidth, minHeight) with a defaults mask. */
    @JvmStatic
    fun b(modifier: z0.m_2, minWidth: Float, mask: Int): z0.m_2 = modifier.f(LayoutElement("defaultMinSize", listOf(minWidth)))
}
