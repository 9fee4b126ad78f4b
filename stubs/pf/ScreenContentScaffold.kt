// Stand-in for a minified composable container (pf.l0_2) that app.ui.screens.ScreenContent kind 9 puts the flash-sale
// item screen in: a(modifier, state, indicator, content, composer, changed, defaults) runs the content on the composer
// (the stand-in lays nothing out).
package pf

object l0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Any?, state: Any?, indicator: Any?, content: Any?, composer: o0.i_2, changed: Int, defaults: Int) {
        (content as Function2<o0.i_2, Int, Any?>).invoke(composer, 0)
    }
}
