/*
 * Wraps a modifier as clickable with no visual indication, forwarding a click on the badge to
 * onBadgeClick with the badge's id.
 */
package app.badges2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.app.tgtg.model.remote.badge.Badge

/** Makes a badge clickable without an indication. */
class BadgeClickableModifier(
    val onBadgeClick: (Int?) -> Unit,
    val badge: Badge,
    val kind: Int
) : @Composable Modifier.() -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return when (kind) {
            // Both branches build the same clickable and differ only in the kind handed to
            // BadgeClickLambda, which calls onBadgeClick(badge.id) either way; remember keeps one
            // interaction source per branch across recompositions.
            0 -> modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = BadgeClickLambda(onBadgeClick, badge, 0)
            )
            else -> modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = BadgeClickLambda(onBadgeClick, badge, 1)
            )
        }
    }
}
