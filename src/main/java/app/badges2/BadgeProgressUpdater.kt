/*
 * On each invocation, divides current by maximum badge progress as floats and passes that ratio to
 * the indicator's g, ignoring its argument.
 */
package app.badges2

import com.app.tgtg.model.remote.badge.BadgeProgress
import o0.x2_2
import r1.t_2

class BadgeProgressUpdater(
    private val progress: BadgeProgress,
    private val indicator: x2_2
) : (t_2) -> Unit {

    override fun invoke(it: t_2) {
        val progressRatio = progress.currentProgress.toFloat() / progress.maxProgress
        indicator.g(progressRatio)
    }
}
