// Plain stand-in for a minified composable lambda (v.h_2(kind, value)) that the badge details sheet
// (app.actions.BadgeDetailsLambda) hands to its button: kind 5 draws the BadgeButton's title.
package v

import com.app.tgtg.model.remote.badge.BadgeButton

class h_2(@JvmField val kind: Int, @JvmField val value: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        androidx.compose.material3.p5_2.b(
            (value as BadgeButton).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, p2 as o0.i_2, 0, 0, 65534
        )
        return Unit
    }
}
