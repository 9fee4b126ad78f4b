package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The semantics key app/animation2's ComposeStateLambda sets: its value is a [SemanticsSetter]. */
object SemanticsProperties {
    @JvmField
    val Key = SemanticsPropertyKey<Function1<Any?, Any?>>("Key")
}
