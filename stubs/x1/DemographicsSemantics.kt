// Stand-in for the minified SemanticsPropertyReceiver (package x1, t_2): the receiver of a semantics block; it is
// Compose UI's own.
package x1

typealias t_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
