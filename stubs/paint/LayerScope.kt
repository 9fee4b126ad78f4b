// Invented name for androidx.compose.ui.graphics.GraphicsLayerScope (the receiver of Modifier.graphicsLayer).
package paint

typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
