/*
 * Supplies animation specs and an animated modifier from one three-argument lambda whose kind
 * field picks the behaviour. Kinds 0 and 1 take a Segment and a Composer and go through
 * resolveAnimationSpec, which picks an enter or exit spec by the segment's direction. Any other
 * kind takes a Modifier and a Composer. It remembers a composition coroutine scope and an
 * AnimatedModifier across recompositions and chains that modifier onto the input. The two stored
 * slots change meaning with kind, so each kind must be built with matching values.
 */
package app.animation2

import context.EmptyContext
import core.AnimationSpec
import core.Segment
import functions.Function3
import markers.ComposerMarkers
import runtime.Composer
import runtime.ComposerGlobals
import runtime.ComposerImpl
import runtime.ScopeHolder
import scopes.CoroutineScopes
import ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * For kinds 0 and 1, enterExitState must hold an EnterTransition and targetState an
 * ExitTransition. For other kinds, enterExitState must be a two-argument function and targetState
 * an AnimationSpec, or the casts below throw ClassCastException.
 */
class AnimationSpecLambda(
    @JvmField val enterExitState: Any?,
    @JvmField val kind: Int,
    @JvmField val targetState: Any?
) : Lambda<Any?>(3), Function3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0, 1 -> {
                val segment = p1 as Segment
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return resolveAnimationSpec(segment, composer)
            }

            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-843180607)
                val invocation = ComposerGlobals.invocation
                impl.startReplaceableGroup(773894976)
                impl.startReplaceableGroup(-492369756)
                val remembered = impl.rememberedValue()
                val empty = ComposerMarkers.empty
                // The empty marker means nothing is stored yet, so the scope holder is created on
                // the first composition of this group and reused afterwards.
                val holder = if (remembered === empty) {
                    ScopeHolders.remember(CoroutineScopes.createCompositionScope(EmptyContext.instance, impl), impl)
                } else {
                    remembered
                }
                impl.end(false)
                val scope = (holder as ScopeHolder).scope
                impl.end(false)
                val spec = targetState as AnimationSpec
                impl.startReplaceableGroup(1157296644)
                val scopeChanged = impl.changed(scope)
                var modifierValue = impl.rememberedValue()
                // The modifier is rebuilt on first composition or when the scope differs from the
                // one seen last time; otherwise the stored instance is kept.
                if (scopeChanged || modifierValue === empty) {
                    modifierValue = AnimatedModifier(spec, scope)
                    impl.updateRememberedValue(modifierValue)
                }
                impl.end(false)
                val animated = modifierValue as AnimatedModifier
                // Assigned on every call, not only when the modifier is created, so a reused
                // AnimatedModifier always has the listener from the latest invocation.
                animated.listener = enterExitState as Function2<Any?, Any?, Any?>
                val result = androidx.compose.ui.draw.a_2.c(modifier).then(animated)
                // Closes the outermost group; each startReplaceableGroup in this branch is paired
                // with one end(false), and the nesting must stay balanced.
                impl.end(false)
                return result
            }
        }
    }

    fun resolveAnimationSpec(
        segment: Segment,
        composer: Composer
    ): AnimationSpec {
        val preExit: EnterExitState = EnterExitState.PostExit
        val preEnter: EnterExitState = EnterExitState.Visible
        val postExit: EnterExitState = EnterExitState.PreEnter
        when (kind) {
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-57153604)
                val invocation = ComposerGlobals.invocation
                // A segment from PreEnter to Visible takes the enter transition's fade spec, and
                // one from Visible to PostExit takes the exit transition's. A missing fade, or any
                // other pair of states, falls back to FloatSpecs.Default.
                val finiteAnimationSpec: AnimationSpec = if (segment.isTransitionTo(postExit, preEnter)) {
                    (enterExitState as EnterTransition).data.fade?.animationSpec ?: FloatSpecs.Default
                } else if (segment.isTransitionTo(preEnter, preExit)) {
                    (targetState as ExitTransition).data.fade?.animationSpec ?: FloatSpecs.Default
                } else {
                    FloatSpecs.Default
                }
                impl.end(false)
                return finiteAnimationSpec
            }

            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-53984035)
                val invocation = ComposerGlobals.invocation
                // Same choice as kind 0, but reading each transition's scrim spec instead of its
                // fade spec.
                val finiteAnimationSpec: AnimationSpec = if (segment.isTransitionTo(postExit, preEnter)) {
                    (enterExitState as EnterTransition).data.scrim?.animationSpec ?: FloatSpecs.Default
                } else if (segment.isTransitionTo(preEnter, preExit)) {
                    (targetState as ExitTransition).data.scrim?.animationSpec ?: FloatSpecs.Default
                } else {
                    FloatSpecs.Default
                }
                impl.end(false)
                return finiteAnimationSpec
            }
        }
    }
}
