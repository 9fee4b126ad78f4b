// Stand-in for the minified merged lambda (ad.n_2) that app.ui.screens.ScreenContent kind 21 hands a card (ak.b_2.a)
// as its content: kind 0 draws the card's value (k7.n_2) on the composer.
package ad

class n_2(@JvmField val value: k7.n_2, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = value.a(composer as o0.i_2)
}
