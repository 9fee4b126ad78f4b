// Minified Compose unit name (package units) for app/actions: LayoutDirection, the served type.
package units

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
