/*
 * Draws either the ActionDialog composable from ViewModelScopes (variant 0) or the ActionRow
 * composable from ViewExtensions (any other variant). Both use the stored modifier and the two
 * actions.
 */
package app.compose

import androidx.compose.material3.f3_2
import androidx.compose.runtime.Composer
import app.common.ViewModelScopes
import app.holder.ComposeUtils
import app.util.ViewExtensions

/**
 * ComposeRenderLambda: renders one of two Compose calls. Arity-2 lambda routed via [variant].
 */
class ComposeRenderLambda(
    private val modifier: f3_2,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val ivRemote: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, iv: Int) {
        // Both branches pass identical arguments, so variant alone decides which composable is
        // drawn.
        when (variant) {
            0 -> ViewModelScopes.ActionDialog(
                modifier,
                primaryAction,
                secondaryAction,
                composer,
                ComposeUtils.updateChangedFlags(ivRemote or 1),
            )
            else -> ViewExtensions.ActionRow(
                modifier,
                primaryAction,
                secondaryAction,
                composer,
                ComposeUtils.updateChangedFlags(ivRemote or 1),
            )
        }
    }
}
