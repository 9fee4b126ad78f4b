package app.badges

import androidx.compose.runtime.MutableIntState
import com.app.tgtg.activities.badges.BadgesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import o0.z2_2
import pm.e_2

/** A badge's call to action (mode 0) and a tapped item of it (mode 1), under the name the badges page's body builds. */
typealias BadgeDetailsAction = BadgesCtaHandler

/** The badges page's back (mode 0) and the tracking of shown details (mode 1), under the name its body builds. */
typealias BadgesFragmentAction = BadgesDismissAction

/**
 * The effect of a new badge selection: the selected badge's details are fetched (through BadgesFragmentUpdateLambda)
 * unless the selection is [noSelection].
 */
class SelectedBadgeEffect(
    private val noSelection: Int,
    private val fragment: BadgesFragment,
    private val selectedBadgeId: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        e_2.M(scope, null, null, BadgesFragmentUpdateLambda(noSelection, fragment, z2_2(selectedBadgeId.intValue), null), 3)
    }
}

/** Clears the badge selection (back to [noSelection]), which closes the shown details. */
class ClearSelectedBadge(private val noSelection: Int, private val selectedBadgeId: MutableIntState) : () -> Unit {
    override fun invoke() {
        selectedBadgeId.intValue = noSelection
    }
}
