// The decompiled code's names for Compose graphics types: Shape and SolidColor are the real ones.
package graphics

typealias Shape = androidx.compose.ui.graphics.Shape
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
