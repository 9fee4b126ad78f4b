// Minified Compose Painter (h1.b_2): the real one.
package h1

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
