/*
 * Value holder for a size-change transition setting (animation spec, alignment, size function and
 * clip flag), compared and hashed over all four fields.
 */
package app.animation2

class k0_2(
    val animationSpec: w.b0_2,
    val alignment: z0.c_2,
    val size: Function1<*, *>,
    val clip: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is k0_2) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return clip == other.clip
    }

    override fun hashCode(): Int {
        // Mixes alignment, size and animationSpec in that order with factor 31, then adds 1 when
        // clip is true. This keeps equal objects at equal hashes, because equals checks the same
        // four fields.
        var result = alignment.hashCode() * 31
        result = (size.hashCode() + result) * 31
        result = (animationSpec.hashCode() + result) * 31
        return result + (if (clip) 1 else 0)
    }

    override fun toString(): String {
        // appendFlagAndChar appends clip and the closing ')' and returns the finished text.
        return j_2.appendFlagAndChar(
            StringBuilder("ChangeSize(alignment=").append(alignment).append(", size=").append(size)
                .append(", animationSpec=").append(animationSpec).append(", clip="),
            clip,
            ')',
        )
    }
}
