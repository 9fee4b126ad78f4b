// Plain stand-in for Compose animation's AnimatedVisibility over a transition (AnimatedVisibility(transition, visible,
// ...)) and AnimatedEnterExitImpl, as the app's merged content lambdas call them with the stand-in composer: the
// content runs, in a scope over the transition, while [visible] holds for the transition's current or target state;
// the enter and exit transitions are kept, not animated.
package common

import core.Transition

object VisibilityAnimations {
    /** AnimatedVisibilityScope: the transition whose enter/exit the content is in. */
    class Scope(@JvmField val transition: Transition)

    @JvmStatic
    fun animatedVisibility(
        transition: Transition,
        visible: Function1<Any?, Any?>,
        modifier: z0.m_2,
        enter: app.animation2.s0_2,
        exit: app.animation2.t0_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: o0.i_2,
        changed: Int,
        defaults: Int,
    ) {
        animatedEnterExit(transition, visible, modifier, enter, exit, content, composer, changed)
    }

    @JvmStatic
    fun animatedEnterExit(
        transition: Transition,
        visible: Function1<Any?, Any?>,
        modifier: z0.m_2,
        enter: app.animation2.s0_2,
        exit: app.animation2.t0_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: o0.i_2,
        changed: Int,
    ) {
        if (visible.invoke(transition.currentState) == true || visible.invoke(transition.targetState) == true) {
            content.invoke(Scope(transition), composer, changed)
        }
    }
}
