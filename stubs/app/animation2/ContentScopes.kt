// Plain stand-ins for androidx.compose.animation's AnimatedContent pieces that the app's merged content lambdas
// (ComposeContentLambda kind 0) read without a package: the content scope over the transition (AnimatedContentScope,
// handed to the transition spec) and a child's parent data, which tells whether it is the target content (ChildData);
// and InputLambda, the name ComposeContentLambda2 builds a text field's value filter by (DispatchingFunction1).
package app.animation2

import core.Transition

class AnimatedContentScope(@JvmField val transition: Transition)

class ChildData(isTarget: Boolean) : z0.k_2 {
    var isTarget: Boolean = isTarget
}

/** The value filters of text fields under the name the content lambdas build them by: DispatchingFunction1's text
 * kinds (14: at most 1023 characters, 15: a decimal with at most two digits after the point). */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
fun InputLambda(kind: Int, callback: Function1<Any?, Any?>): DispatchingFunction1 =
    DispatchingFunction1(kind, callback as kotlin.jvm.functions.Function1<*, *>)
