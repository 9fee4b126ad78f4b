// Plain stand-ins for the foundation layout's (internal) align modifier elements: a child aligned vertically in a
// row or horizontally in a column.
package b0

class VerticalAlignElement(@JvmField val alignment: Any?) : z0.k_2

class HorizontalAlignElement(@JvmField val alignment: Any?) : z0.k_2
