// The rating questions screen's constrainAs on Compose's own modifiers (p2.p_2.a): each child carries its reference as
// its layout id and its constrain block; RatingConstraintSet hands those blocks to the served ConstraintLayout.
package p2

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.State

/** One constrained child: [layoutId] is its reference (a [f_2] of the scope), [block] links its anchors. */
class RatingConstrainedChild(override val layoutId: Any, @JvmField val block: Function1<*, *>) : ParentDataModifier, LayoutIdParentData {
    override fun Density.modifyParentData(parentData: Any?): Any = this@RatingConstrainedChild
}

/** The constraints of the children laid out: each child's block run on the served constrain scope of its reference. */
class RatingConstraintSet : ConstraintSet {
    @Suppress("UNCHECKED_CAST")
    override fun applyTo(state: State, measurables: List<Measurable>) {
        val children = measurables.mapNotNull { it.parentData as? RatingConstrainedChild }
        androidx.constraintlayout.compose.ConstraintSet {
            for (child in children) {
                constrain(createRefFor(child.layoutId)) { (child.block as Function1<ConstrainScope, Unit>).invoke(this) }
            }
        }.applyTo(state, measurables)
    }
}
