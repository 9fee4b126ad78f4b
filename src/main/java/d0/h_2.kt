package d0

import app.badges.BadgesDismissAction
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesFragment

/**
 * The app's merged top bar content (kind, scroll behaviour, info flag, fragment), drawn on the stand-in composer:
 * kind 1 is the badges page's bar, its back (which leaves the page), its title and the info, which raises the flag
 * that shows the dialog on how badges work.
 */
class h_2(
    @JvmField val kind: Int,
    @JvmField val scrollBehavior: Any?,
    @JvmField val infoFlag: o0.i1_2<*>,
    @JvmField val fragment: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val page = fragment as BadgesFragment
        val c = composer as o0.i_2
        text(app.compose.util.g7_2.t1(R.string.back, c), BadgesDismissAction(page, 0), c)
        text(app.compose.util.g7_2.t1(R.string.badges_page_header, c), null, c)
        text(app.compose.util.g7_2.t1(R.string.badges_info_open, c), { (infoFlag as o0.i1_2<Any?>).value = true }, c)
        return Unit
    }

    private fun text(text: String, onClick: Function0<*>?, composer: o0.i_2) {
        val modifier = if (onClick == null) z0.j_2.c
            else androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, { onClick.invoke() }, 28)
        androidx.compose.material3.p5_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
