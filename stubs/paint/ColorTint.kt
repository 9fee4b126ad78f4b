// Compose UI's ColorFilter under the name a vector painter takes it by.
package paint

typealias ColorTint = androidx.compose.ui.graphics.ColorFilter
