// Stand-in for the minified androidx.compose.ui.platform.AbstractComposeView (a_2) as app.ui.screens.ScreenContent
// kind 5 calls it: a(composer, changed) = Content, the view's composable content run on the composer.
package androidx.compose.ui.platform

fun interface a_2 {
    fun a(composer: o0.i_2, changed: Int)
}
