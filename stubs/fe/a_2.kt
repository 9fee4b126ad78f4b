// Stand-in for the minified colour palette fe.a_2: x is a card's container colour (white), a packed Compose colour.
package fe

object a_2 {
    @JvmField
    val x: Long = androidx.compose.ui.graphics.Color.White.value.toLong()

    /** The card colour of the card app.ui.screens.ScreenContent kind 21 draws (the same white). */
    @JvmField
    val a: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}
