package ratingconstraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Where the rating questions screen's header and bottom bar sit: across the top and across the bottom. */
object RatingConstraints {
    @JvmField
    val headerConstraints: (Any?) -> Unit = { scope ->
        with(scope as ConstrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }

    @JvmField
    val bottomBarConstraints: (Any?) -> Unit = { scope ->
        with(scope as ConstrainScope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
