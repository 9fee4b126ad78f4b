package app.animation2

import functions.Function4
import snapshots.StateList
import kotlin.jvm.internal.Lambda

/**
 * The content of one child of an animated content, run inside its enter/exit visibility; kind 0 shows [content] for
 * [targetState] in [scope]. [visibleStates] are the states whose content is on screen, which the child leaves when it
 * is disposed.
 */
class ChildContentLambda(
    @JvmField val scope: AnimatedContentScope,
    @JvmField val targetState: Any?,
    @JvmField val visibleStates: StateList,
    @JvmField val content: Function4,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as o0.i_2
        // Only the content's own flags go on: the state's and the composer's bits (0x380).
        content.invoke(scope, targetState, composer, (flags shr 9) and 0x380)
        return Unit
    }
}
