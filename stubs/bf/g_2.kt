// Stand-in for the minified bf.g_2: d is the me page's badge card while no badge is earned (its header and body, a tap
// runs onClick), drawn through the no-op composer.
package bf

import com.app.tgtg.R

object g_2 {
    @JvmStatic
    fun d(modifier: z0.m_2?, onClick: Function0<*>, composer: o0.i_2, changed: Int, defaults: Int) {
        val clickable = androidx.compose.foundation.a_2.j(modifier ?: z0.j_2.c, null, null, true, null, onClick, 28)
        text(app.compose.util.g7_2.t1(R.string.badges_mepage_card_header, composer), clickable, composer)
        text(app.compose.util.g7_2.t1(R.string.badges_mepage_card_body, composer), clickable, composer)
    }

    private fun text(value: String, modifier: z0.m_2, composer: o0.i_2) {
        androidx.compose.material3.p5_2.b(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
