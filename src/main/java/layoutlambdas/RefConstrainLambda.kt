package layoutlambdas

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A constrain block between two references, the kind picking the layout: 27 = the rating questions pager, which fills
 * the room between the header ([first]) and the bottom bar ([second]).
 */
class RefConstrainLambda(private val first: Any, private val kind: Int, private val second: Any) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        with(scope as ConstrainScope) {
            when (kind) {
                27 -> {
                    top.linkTo(ConstrainedLayoutReference(first).bottom)
                    bottom.linkTo(ConstrainedLayoutReference(second).top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            }
        }
    }
}
