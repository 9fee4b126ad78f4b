// Minified Compose geometry helper (package helpers) for app/actions: GeometryHelpers.offset(x, y) = Offset(x, y),
// packed as geometry.Offset packs it.
package helpers

object GeometryHelpers {
    @JvmStatic
    fun offset(x: Float, y: Float): Long = geometry.Offset.of(x, y)
}
