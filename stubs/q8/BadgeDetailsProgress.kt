// Plain stand-ins for two minified values that the badge details sheet (app.actions.BadgeDetailsLambda) hands on:
// b_2 = the progress bar's onPlaced block, c_2 = the place a discover bucket is shown in.
package q8

import com.app.tgtg.model.remote.badge.BadgeProgress

/**
 * Once the bar is placed, its remembered fraction (which starts at 0) moves to currentProgress out of maxProgress,
 * so the bar fills up from empty; a progress with no maximum stays empty.
 */
class b_2(@JvmField val progress: BadgeProgress, @JvmField val state: o0.g1_2, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val max = progress.maxProgress
        state.value = if (max > 0) (progress.currentProgress.toFloat() / max).coerceIn(0f, 1f) else 0f
        return Unit
    }
}

/** Where a bucket is shown: b = a badge's details. */
enum class c_2 { a, b }
