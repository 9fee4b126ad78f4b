// Stand-in for the Compose runtime's SkippableUpdater constructor under the name the app's compiled lambdas call.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package updaters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

internal object SkippableUpdaters {
    /** SkippableUpdater over [composer]; [name] is the parameter name the compiled code checked for null. */
    @JvmStatic
    fun create(composer: Composer, name: String, target: Composer): SkippableUpdater<ComposeUiNode> = SkippableUpdater(target)
}
