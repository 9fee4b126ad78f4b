// Plain stand-ins for androidx.compose.animation's AnimatedContent pieces that the app's merged content lambdas
// (ComposeContentLambda kind 0) read without a package: the content scope over the transition (AnimatedContentScope,
// handed to the transition spec) and a child's parent data, which tells whether it is the target content (ChildData).
package app.animation2

import core.Transition

class AnimatedContentScope(@JvmField val transition: Transition)

class ChildData(isTarget: Boolean) : z0.k_2 {
    var isTarget: Boolean = isTarget
}
