// Compose's GraphicsLayerScope under the name app/animation2 imports (the receiver of Modifier.graphicsLayer).
package graphics

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
