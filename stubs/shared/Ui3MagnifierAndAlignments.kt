// Compose pieces that app/ui3's ComposeLambda reads under a shared holder: the alignments and content scale its
// cards use (the served ones), and the magnifier's offset animation (its converter, visibility threshold and the
// effect that moves the animatable to the target).
package shared

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val topStart: Alignment = Alignment.TopStart

    /** Where the Me page badges card's falling-badges picture sits: the card's bottom end. */
    @JvmField
    val badgeAlignment: Alignment = Alignment.BottomEnd

    @JvmField
    val contentScale: ContentScale = ContentScale.FillWidth
}

object MagnifierSpecs {
    /** Offset to and from its two coordinates. */
    @JvmField
    val vectorConverter: Any = androidx.compose.animation.core.TwoWayConverter(
        { offset: geometry.Offset -> androidx.compose.animation.core.AnimationVector2D(
            geometry.Offset.x(offset.packedValue), geometry.Offset.y(offset.packedValue)) },
        { vector: androidx.compose.animation.core.AnimationVector2D -> geometry.Offset(geometry.Offset.of(vector.v1, vector.v2)) }
    )

    /** Both coordinates within 0.01 of the target end the animation. */
    @JvmField
    val visibilityThreshold: Long = geometry.Offset.of(0.01f, 0.01f)
}

/** The magnifier's effect: each new target offset of [targetState] becomes [animatable]'s value. */
class MagnifierAnimation(
    private val targetState: runtime.State,
    private val animatable: animation.Animatable,
    private val continuation: Any?
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        animatable.snapTo(targetState.value as geometry.Offset)
        return Unit
    }
}
