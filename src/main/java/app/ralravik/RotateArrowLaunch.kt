package app.ralravik

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launched form of [RotateArrowAnimation] that [VisibilityToggler] starts: turns the arrow of [animation]
 * to the angle of the [expanded] flag.
 */
class RotateArrowAnimation(
    private val animation: w.d_2,
    private val expanded: o0.i1_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = RotateArrowAnimation(animation.a, ExpandedFlag(expanded))

    /** The runtime's state of the flag, read and written through [state]. */
    private class ExpandedFlag(private val state: o0.i1_2<Any?>) : MutableState<Boolean> {
        override var value: Boolean
            get() = state.value as Boolean
            set(value) {
                state.value = value
            }

        override fun component1(): Boolean = value

        override fun component2(): (Boolean) -> Unit = { value = it }
    }
}
