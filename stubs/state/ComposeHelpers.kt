// Stand-ins for the Compose runtime calls a vector painter makes by hand on the stand-in composer: mutableStateOf
// (createState), rememberCompositionContext (rememberContext: the composer is the parent here) and DisposableEffect
// (disposableEffect: the effect runs once, as the stand-in composer never leaves the composition).
package state

import runtime.ComposerCore
import runtime.EffectScope
import runtime.SnapshotState

object ComposeHelpers {
    @JvmStatic
    fun <T> createState(initial: T): SnapshotState<T> = SnapshotState(initial)

    @JvmStatic
    fun rememberContext(composer: ComposerCore): Any = composer

    @JvmStatic
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: ComposerCore) {
        effect.invoke(EffectScope())
    }
}
