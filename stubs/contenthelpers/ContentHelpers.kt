// Stand-in for the step of Compose's Layout that materializes a node's modifier and opens its content group, under
// the name the app's compiled lambdas call.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package contenthelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

internal object ContentHelpers {
    /** Runs [materializer] on [updater] and opens the content group [key]. */
    @JvmStatic
    fun invokeAndStartGroup(
        changed: Int,
        materializer: SkippableUpdater<ComposeUiNode>.(Composer, Int) -> Unit,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        key: Int,
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
