// Plain stand-ins for minified androidx.constraintlayout.compose classes (package p2): anchors that remember what
// they are linked to, a constrain scope and a layout reference.
package p2

/** An anchor (top, bottom, start, end) of a constrained child; link = the anchor it follows, margin its gap. */
class Anchor {
    var link: Anchor? = null
    var margin: Float = 0f
}

/** ConstrainScope: e = top, g = bottom, d = start, f = end, c = the parent; a(dimension) sets the width, b the height. */
class e_2 {
    @JvmField
    val e = Anchor()

    @JvmField
    val g = Anchor()

    @JvmField
    val d = Anchor()

    @JvmField
    val f = Anchor()

    @JvmField
    val c = f_2()

    var width: u? = null

    var height: u? = null

    fun a(dimension: u) {
        width = dimension
    }

    fun b(dimension: u) {
        height = dimension
    }
}

/** ConstrainedLayoutReference: c = top, e = bottom, b = start, d = end. */
class f_2 {
    @JvmField
    val c = Anchor()

    @JvmField
    val e = Anchor()

    @JvmField
    val b = Anchor()

    @JvmField
    val d = Anchor()
}

/** Dimension built from a value. */
class u(@JvmField val value: Any?)
