// The compiled call form of Compose's AnimatedVisibility (the composer and the change flags of its content and of its
// own group passed as arguments, a null modifier and label for their defaults), as the app's restart lambdas make it
// (app.invitation.ui.PreviewContent). It hands on to the real AnimatedVisibility.
@file:JvmName("AnimatedVisibilityRestart")

package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier?,
    enter: EnterTransition,
    exit: ExitTransition,
    label: String?,
    content: (AnimatedVisibilityScope, Composer, Int) -> Unit,
    composer: Composer,
    contentFlags: Int,
    scopeFlags: Int,
) {
    val block: @Composable () -> Unit = {
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
            content(this, currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit).invoke(composer, contentFlags)
}
