// Minified androidx.compose.ui.graphics name (package e1): p_2 = the real Canvas.
package e1

typealias p_2 = androidx.compose.ui.graphics.Canvas
