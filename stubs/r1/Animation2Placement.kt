// Plain stand-in for Compose's Placeable.PlacementScope (r1.x0_2): f = placeRelative, b = place, g = placeRelative
// with a layer, j = place with a layer; each records where the placeable (r1.y0_2) goes.
package r1

open class x0_2 {
    companion object {
        @JvmStatic
        fun f(scope: x0_2, placeable: y0_2, x: Int, y: Int) = b(placeable, x, y, 0f)

        @JvmStatic
        fun b(placeable: y0_2, x: Int, y: Int, zIndex: Float) {
            placeable.placedX = x
            placeable.placedY = y
        }

        @JvmStatic
        fun g(scope: x0_2, placeable: y0_2, x: Int, y: Int) = b(placeable, x, y, 0f)

        @JvmStatic
        fun j(scope: x0_2, placeable: y0_2, x: Int, y: Int, layerBlock: Any?, mask: Int) = b(placeable, x, y, 0f)
    }
}
