// Minified SnapshotStateList (x0.t_2): Compose's own snapshot list, as AnimatedContent keeps the states on screen.
package x0

typealias t_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
