package ratinglambdas

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * The rating questions screen's constrain blocks that read a state. Kind 1: the overlay (the step progress) sits under
 * the header ([headerRef]) across the pager ([pagerRef]), and is gone once [state] is true (the thanks shown).
 */
class ConstrainLambda(
    private val state: MutableState<Boolean>,
    private val pagerRef: Any,
    private val headerRef: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        with(scope as ConstrainScope) {
            when (kind) {
                1 -> {
                    top.linkTo(ConstrainedLayoutReference(headerRef).bottom)
                    start.linkTo(ConstrainedLayoutReference(pagerRef).start)
                    end.linkTo(ConstrainedLayoutReference(pagerRef).end)
                    width = Dimension.fillToConstraints
                    visibility = if (state.value) Visibility.Gone else Visibility.Visible
                }
            }
        }
    }
}
