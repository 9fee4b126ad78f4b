// Compose UI's Painter and ColorFilter under the package names that app/ui3's draw lambdas import them by.
package graphics

typealias Painter = androidx.compose.ui.graphics.painter.Painter

typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter
