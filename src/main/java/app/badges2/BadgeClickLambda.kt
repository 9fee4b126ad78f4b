package app.badges2

import com.app.tgtg.model.remote.badge.Badge

/** Passes the badge id to the click callback. */
class BadgeClickLambda(
    val onBadgeClick: (Int?) -> Unit,
    val badge: Badge,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches pass badge.id, so kind does not change what is reported.
        when (kind) {
            0 -> onBadgeClick.invoke(badge.id)
            else -> onBadgeClick.invoke(badge.id)
        }
    }
}
