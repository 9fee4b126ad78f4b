// Compose's semantics receiver and configuration under the names app/animation2 imports: the real ones, whose
// configuration keeps each value under its key.
package semantics

typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias SemanticsConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration
