// Invented name for androidx.compose.ui.unit.Density.
package unit

typealias DensityScale = androidx.compose.ui.unit.Density
