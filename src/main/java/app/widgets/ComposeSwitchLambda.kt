/*
 * Lets one function object render one of three composables, chosen by variant: 0 selects
 * IdentityStorage, 1 selects ComposeEncoderBase, and any other value selects ViewBindings. Each
 * one receives the same two callbacks and the composer.
 */
package app.widgets

import app.holder.ComposeUtils
import app.compose.util.ComposeEncoderBase
import app.compose.util.ViewBindings
import androidx.compose.runtime.Composer

class ComposeSwitchLambda(
    private val onEvent: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val changedFlags: Int,
    private val variant: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Every branch ORs 1 into the stored changedFlags and passes the result through
        // updateChangedFlags, and the changed argument plays no part.
        when (variant) {
            0 -> IdentityStorage.Content(
                onEvent,
                onAction,
                composer,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )

            1 -> ComposeEncoderBase.Content(
                onEvent,
                onAction,
                composer,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )

            else -> ViewBindings.Content(
                onEvent,
                onAction,
                composer,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
