// Minified names (package r1) of Compose UI's MeasurePolicy (k0_2) and SubcomposeLayoutState (g1_2): the served types.
package r1

typealias k0_2 = androidx.compose.ui.layout.MeasurePolicy

typealias g1_2 = androidx.compose.ui.layout.SubcomposeLayoutState
