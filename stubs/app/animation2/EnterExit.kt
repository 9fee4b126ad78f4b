// Plain stand-ins for androidx.compose.animation names that the app's merged animation lambdas (AnimationSpecLambda)
// read without a package: the enter/exit states (the real EnterExitState), the default spec of alpha and scale
// (FloatSpecs.Default), the size-animation modifier that animateContentSize adds (AnimatedModifier, which keeps its
// spec, scope and end listener), the remembered coroutine scope's holder (ScopeHolders), and the spec that a
// transition's fade (x0_2.b) and scale (b1_2.c) animate with; the scale is read as `scrim`.
package app.animation2

import kotlinx.coroutines.CoroutineScope

typealias EnterExitState = androidx.compose.animation.EnterExitState

object FloatSpecs {
    /** The alpha and scale spring: no bounce, medium-low stiffness. */
    @JvmField
    val Default: w.b0_2 = w.SpringSpec(w.SpringSpec.DampingRatioNoBouncy, w.SpringSpec.StiffnessMediumLow)
}

/** SizeAnimationModifier: the spec the content's size animates with, the scope it runs in, and the listener told of
 * the initial and target sizes when an animation ends. */
class AnimatedModifier(@JvmField val animSpec: w.b0_2, @JvmField val scope: CoroutineScope) : z0.k_2 {
    @JvmField
    var listener: Function2<Any?, Any?, Any?>? = null
}

object ScopeHolders {
    /** Remembers a holder of [scope] in the composer's current slot and gives it back. */
    @JvmStatic
    fun remember(scope: CoroutineScope, composer: o0.x_2): o0.i0_2 {
        val holder = o0.i0_2(scope)
        composer.m0(holder)
        return holder
    }
}

val x0_2.animationSpec: w.b0_2 get() = b

val b1_2.animationSpec: w.b0_2 get() = c

val TransitionData.scrim: b1_2? get() = scale
