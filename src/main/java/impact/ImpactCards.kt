package impact

import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved

/** The profile page's impact cards, drawn through the composer the lambdas pass on. */
object ImpactCards {
    /** The CO2e card: header [headerId], the saved amount, and [onClick] on the whole card. */
    @JvmStatic
    fun Co2eCard(modifier: z0.m_2, headerId: Int, saved: ProfilePageCO2Saved?, onClick: () -> Unit,
                 composer: o0.i_2, changed: Int, defaults: Int) {
        val cardModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)
        val header = app.compose.util.g7_2.t1(headerId, composer)
        androidx.compose.material3.p5_2.b(header, cardModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(saved?.toString() ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }
}
