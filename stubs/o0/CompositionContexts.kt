// Compose runtime's CompositionContext under the minified names that the view holder's factory takes it by (o0.k_2)
// and keeps it as (o0.a0_2).
package o0

typealias a0_2 = androidx.compose.runtime.CompositionContext

typealias k_2 = androidx.compose.runtime.CompositionContext
