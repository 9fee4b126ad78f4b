// Stand-in for the minified androidx.compose.foundation.text.TextFieldScrollerPosition (app.actions.b2_2) as its saver
// reads it: a() = the scroll offset, e = the orientation it scrolls in.
package app.actions

class b2_2(orientation: y.a1_2, initialOffset: Float = 0f) {
    private var offset: Float = initialOffset

    @JvmField
    val e: o0.o1_2<y.a1_2> = o0.o1_2(orientation)

    fun a(): Float = offset
}
