/*
 * Holds the optional fade, size-change and scale settings of a transition, with equality over
 * those three. A slide entry shows up only as a constant null in hashing and text.
 */
package app.animation2

/**
 * In the secondary constructor, a set bit in defaults drops the matching argument: 1 clears fade,
 * 4 clears changeSize and 8 clears scale. For example, defaults = 5 keeps only scale.
 */
class TransitionData(
    val fade: x0_2?,
    val changeSize: k0_2?,
    val scale: b1_2?,
) {
    // Bit 2 is skipped: the slide slot is always null.
    constructor(fade: x0_2?, changeSize: k0_2?, scale: b1_2?, defaults: Int) : this(
        if ((defaults and 1) != 0) null else fade,
        if ((defaults and 4) != 0) null else changeSize,
        if ((defaults and 8) != 0) null else scale,
    )

    /**
     * Compares the three stored slots in order. The slide slot needs no check because it is null
     * on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransitionData) {
            return false
        }
        if (fade != other.fade) {
            return false
        }
        if (changeSize != other.changeSize) {
            return false
        }
        if (scale != other.scale) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The always-null slide slot contributes 0.
        var result = ((fade?.hashCode() ?: 0) * 31 + 0) * 31
        result = (result + (changeSize?.hashCode() ?: 0)) * 31
        return result + (scale?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TransitionData(fade=$fade, slide=null, changeSize=$changeSize, scale=$scale)"
    }
}
