// Stand-in for Compose's geometry Offset, kept as its packed Long (x float bits high, y float bits low).
package geometry

class Offset(val packedValue: Long) {
    companion object {
        /** Both coordinates NaN. */
        const val Unspecified: Long = 0x7fc000007fc00000L

        @JvmStatic
        fun of(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        /** Component-wise sum of two packed offsets. */
        @JvmStatic
        fun plus(a: Long, b: Long): Long = of(x(a) + x(b), y(a) + y(b))
    }

    override fun equals(other: Any?): Boolean = other is Offset && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = "Offset(${x(packedValue)}, ${y(packedValue)})"
}
