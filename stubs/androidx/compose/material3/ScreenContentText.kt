// The one way the compiled screens of app.ui.screens.ScreenContent (thanks, help, order dialogs, store sign-up,
// server selector) draw a line of text on the stand-in composer: Text (p5_2.b), tappable to [onClick] where given,
// as jf.k_2.i draws its text. It draws through the no-op composer stand-in.
package androidx.compose.material3

internal fun screenText(text: String, onClick: (() -> Unit)?, composer: o0.i_2) {
    val modifier = if (onClick != null) androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, onClick, 28) else z0.j_2.c
    p5_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
}

/** The same line from a string resource. */
internal fun screenText(id: Int, onClick: (() -> Unit)?, composer: o0.i_2) = screenText(app.compose.util.g7_2.t1(id, composer), onClick, composer)
