// Stand-in for Compose UI's DrawScope as a painter draws on it: its layout direction, centre (packed offset) and draw
// context (the size, the canvas that saves and restores, and the transform that scales about a pivot).
package drawing

import unit.Direction

interface DrawingScope {
    val layoutDirection: Direction

    fun center(): Long

    fun drawContext(): DrawingContext
}

interface DrawingContext {
    val transform: DrawingTransform

    fun currentSize(): Long

    fun updateSize(size: Long)

    fun canvas(): DrawingCanvas
}

interface DrawingCanvas {
    fun save()

    fun restore()
}

interface DrawingTransform {
    fun scale(scaleX: Float, scaleY: Float, pivot: Long)
}
