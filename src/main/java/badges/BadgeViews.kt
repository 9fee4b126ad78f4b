package badges

import com.app.tgtg.R

/** Badge pieces of the profile page, drawn through the composer the lambdas pass on. */
object BadgeViews {
    /** The row leading to the badges screen; [onClick] opens it. */
    @JvmStatic
    fun BadgesEntry(modifier: z0.m_2, onClick: () -> Unit, composer: o0.i_2, changed: Int, defaults: Int) {
        val rowModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(R.string.badges_mepage_card_header, composer), rowModifier, 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }
}
