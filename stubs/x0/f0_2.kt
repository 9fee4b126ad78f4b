// Stand-in for the minified androidx.compose.runtime.snapshots.StateRecord (x0.f0_2).
package x0

abstract class f0_2
