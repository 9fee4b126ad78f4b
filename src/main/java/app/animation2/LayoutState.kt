package app.animation2

/**
 * Where a measured child goes: the offset of the content inside its layout, in pixels.
 */
class LayoutState {
    @JvmField
    var offsetX: Int = 0

    @JvmField
    var offsetY: Int = 0
}
