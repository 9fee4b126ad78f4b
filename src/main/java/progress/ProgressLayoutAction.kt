package progress

import com.app.tgtg.model.remote.badge.BadgeProgress

/**
 * Layout step of a badge progress bar; kind 1 moves the bar's animated state to the share of [progress] reached
 * (currentProgress / maxProgress, 0 when there is no maximum) and then measures the bar unchanged.
 */
class ProgressLayoutAction(
    private val progress: BadgeProgress,
    private val state: o0.g1_2,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? {
        val target = if (progress.maxProgress > 0) progress.currentProgress.toFloat() / progress.maxProgress else 0f
        state.value = target.coerceIn(0f, 1f)
        val placeable = (measurable as r1.j0_2).c((constraints as l2.a_2).a)
        return object : r1.l0_2 {
            override fun getWidth(): Int = placeable.b

            override fun getHeight(): Int = placeable.c

            override fun placeChildren() {
                placeable.placedX = 0
                placeable.placedY = 0
            }
        }
    }
}
