// Minified Compose graphics name (package graphics) for app/actions: Brush, the served type.
package graphics

typealias Brush = androidx.compose.ui.graphics.Brush
