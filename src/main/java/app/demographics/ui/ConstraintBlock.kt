/*
 * Constraint lambda that switches a ConstraintLayout item between two horizontal extents based on
 * isVisible, while stretching it to the parent's full height in every case. The value of isVisible
 * is read each time the lambda runs, so the chosen extent reflects the state at that moment.
 */
package app.demographics.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Spans the parent horizontally while visible, otherwise the range from the start anchor to the end anchor.
 */
class ConstraintBlock(
    private val isVisible: MutableState<Boolean>,
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
    private val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(maskAnchor: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                // When visible, the item is linked to both parent edges, and fillToConstraints
                // makes it span the whole width.
                maskAnchor.width = if (isVisible.value) {
                    maskAnchor.start.linkTo(maskAnchor.parent.start)
                    maskAnchor.end.linkTo(maskAnchor.parent.end)
                    Dimension.fillToConstraints
                } else {
                    // When hidden, the item is linked from startAnchor's start to endAnchor's end
                    // but held at a fixed 4dp width. It therefore sits as a thin strip between
                    // those edges rather than filling them.
                    maskAnchor.start.linkTo(startAnchor.start)
                    maskAnchor.end.linkTo(endAnchor.end)
                    Dimension.value(4.dp)
                }
                // The vertical rules do not depend on visibility: top and bottom are linked to the
                // parent, and fillToConstraints stretches the item to the parent's height.
                maskAnchor.top.linkTo(maskAnchor.parent.top)
                maskAnchor.bottom.linkTo(maskAnchor.parent.bottom)
                maskAnchor.height = Dimension.fillToConstraints
            }

            else -> {
                // Applies the same width rules as case 0, choosing between parent edges and the
                // 4dp strip by isVisible.
                maskAnchor.width = if (isVisible.value) {
                    maskAnchor.start.linkTo(maskAnchor.parent.start)
                    maskAnchor.end.linkTo(maskAnchor.parent.end)
                    Dimension.fillToConstraints
                } else {
                    maskAnchor.start.linkTo(startAnchor.start)
                    maskAnchor.end.linkTo(endAnchor.end)
                    Dimension.value(4.dp)
                }
                maskAnchor.top.linkTo(maskAnchor.parent.top)
                maskAnchor.bottom.linkTo(maskAnchor.parent.bottom)
                maskAnchor.height = Dimension.fillToConstraints
            }
        }
    }
}
