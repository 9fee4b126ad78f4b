// Stand-ins for minified names that app.ui.screens.ScreenContent kinds 17 and 18 use: i_2, the order's collection
// kind (NONE while none is chosen); d_2.f, the content kind 18 fades in and out: a progress indicator (jf.k_2.q).
package db

enum class i_2 { NONE }

object d_2 {
    @JvmField
    val f: Function3<Any?, Any?, Any?, Unit> = { _, composer, _ -> jf.k_2.q(z0.j_2.c, composer as o0.i_2, 0, 0) }
}
