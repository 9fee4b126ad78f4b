/*
 * Constraint lambda that places a ConstraintLayout item relative to a given anchor, with caseIndex
 * choosing one of two placements.
 */
package app.demographics.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintAnchorBlock(
    private val anchor: ConstrainedLayoutReference,
    private val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(maskAnchor: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                // Case 0 stretches the item across the space from the anchor's end to the parent's
                // end.
                maskAnchor.start.linkTo(anchor.end)
                maskAnchor.end.linkTo(maskAnchor.parent.end)
                maskAnchor.width = Dimension.fillToConstraints
            }

            else -> {
                // Any other case links the item's top 4dp below the anchor's bottom and its
                // baseline to the anchor's baseline.
                maskAnchor.top.linkTo(anchor.bottom, margin = 4.dp)
                maskAnchor.baseline.linkTo(anchor.baseline)
            }
        }
    }
}
