package badges

import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse

/** A badge's details, drawn through the composer the content lambdas pass on. */
object BadgeDetails {
    /**
     * The badge's title and description from [response], its button (named by the response) that runs [onButton] with
     * the button's destination, a close ([onClose]) and a back ([onBack]); [onBadge] takes one of the badge ids.
     */
    @JvmStatic
    fun content(
        modifier: z0.m_2,
        response: UserBadgeDetailsResponse,
        onClose: Function0<Any?>,
        onBadge: Function1<Any?, Any?>,
        onButton: Function1<Any?, Any?>,
        onBack: Function0<Any?>,
        composer: o0.i_2,
        changed: Int,
        defaults: Int,
    ) {
        val empty = z0.j_2.c
        text(response.title ?: "", modifier, composer)
        text(response.description ?: "", empty, composer)
        for (id in response.badgeIds.orEmpty()) {
            text(id, androidx.compose.foundation.a_2.j(empty, null, null, true, null, { onBadge.invoke(id) }, 28), composer)
        }
        val button = response.button
        if (button != null) {
            val buttonModifier = androidx.compose.foundation.a_2.j(empty, null, null, true, null, { onButton.invoke(button.ctaDestination) }, 28)
            text(button.title, buttonModifier, composer)
        }
        text(app.compose.util.g7_2.t1(com.app.tgtg.R.string.back, composer), androidx.compose.foundation.a_2.j(empty, null, null, true, null, onBack, 28), composer)
        text("×", androidx.compose.foundation.a_2.j(empty, null, null, true, null, onClose, 28), composer)
    }

    private fun text(value: String, modifier: z0.m_2, composer: o0.i_2) {
        androidx.compose.material3.p5_2.b(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
