// Stand-in for Compose's geometry Rect (float edges).
package geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** This rect moved by the packed [offset]. */
    fun translate(offset: Long): Rect {
        val dx = Offset.x(offset)
        val dy = Offset.y(offset)
        return Rect(left + dx, top + dy, right + dx, bottom + dy)
    }
}
