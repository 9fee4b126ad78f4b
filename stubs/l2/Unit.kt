// Minified androidx.compose.ui.unit names (package l2): b_2 = the real Density.
package l2

typealias b_2 = androidx.compose.ui.unit.Density
