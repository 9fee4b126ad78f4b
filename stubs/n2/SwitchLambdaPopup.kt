// Plain stand-ins for minified androidx.compose.ui.window pieces that a popup's compiled content (y.SwitchLambda
// kind 9) drives: q_2 = PopupLayout (canCalculatePosition = both the parent's bounds and the content's size are
// known); g_2(layout, 1) = the content's onSizeChanged, which keeps the size on the layout; c_2(2, content) = the
// popup's content lambda, running the content its state holds now.
package n2

class q_2 {
    @JvmField
    var parentBounds: Any? = null

    @JvmField
    var popupContentSize: Any? = null

    val canCalculatePosition: Boolean get() = parentBounds != null && popupContentSize != null
}

class g_2(@JvmField val popupLayout: q_2, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(size: Any?): Any? {
        popupLayout.popupContentSize = size
        return Unit
    }
}

class c_2(@JvmField val kind: Int, @JvmField val content: o0.l3_2<*>) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
