// Plain stand-in for a text field's state as app.animation2.DispatchingLambda (kind 10) draws it (app.actions.d2_2):
// c() = the latest layout (its a = the layout result), t = the paint the selection is drawn with.
package app.actions

class d2_2 {
    class LayoutResultProxy(@JvmField val a: z1.TextFieldLayout) {
        /** The layout, as app.actions.MultiActionLambda names it. */
        val layout: z1.TextFieldLayout get() = a
    }

    @JvmField
    var layout: LayoutResultProxy? = null

    @JvmField
    var t: android.graphics.Paint = android.graphics.Paint()

    fun c(): LayoutResultProxy? = layout

    /** The latest layout, as app.actions.MultiActionLambda (as CheckoutBinding) names it. */
    fun layoutResult(): LayoutResultProxy? = layout
}
