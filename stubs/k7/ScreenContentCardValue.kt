// Stand-in for the minified value (k7.n_2) that app.ui.screens.ScreenContent kind 21 draws in a card: nothing else is
// known of it than that it draws the card's content, which [a] does on the composer it is handed.
package k7

fun interface n_2 {
    fun a(composer: o0.i_2)
}
