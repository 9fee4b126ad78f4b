// Plain stand-ins for androidx.compose.animation.core names as the app's merged animation lambdas use them:
// AnimationSpec (the finite spec stand-in w.b0_2), a Transition with its current segment, and Transition.Segment,
// the pair of states it moves between. They keep states; nothing animates through them.
package core

typealias AnimationSpec = w.b0_2

/** Transition.Segment: the state it leaves and the state it goes to. */
class Segment(@JvmField val initialState: Any?, @JvmField val targetState: Any?) {
    /** isTransitioningTo: whether this segment goes from [initial] to [target]. */
    fun isTransitionTo(initial: Any?, target: Any?): Boolean = initial == initialState && target == targetState
}

/** Transition: its current and target states; [segment] is the move between them. */
class Transition(initialState: Any?) {
    var currentState: Any? = initialState
        private set

    var targetState: Any? = initialState
        private set

    val segment: Segment
        get() = Segment(currentState, targetState)

    /** Starts a move to [target]. */
    fun animateTo(target: Any?) {
        targetState = target
    }

    /** The move has ended: the target is now the current state. */
    fun onTransitionEnd() {
        currentState = targetState
    }
}
