// Compose's Dp under the name app/ui3's ComposeLambda reads it: the served one.
package unit

typealias Dp = androidx.compose.ui.unit.Dp
