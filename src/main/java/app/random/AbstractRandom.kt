package app.random

import java.io.Serializable
import platform.PlatformSupport

/**
 * Base class for random number generators.
 * The companion object delegates to the platform's default generator.
 */
abstract class AbstractRandom {
    /**
     * nextInt(from, until) adds the result straight to from in its power-of-two branch, so it must
     * lie in [0, 2^bitCount).
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * All 32 bits are drawn, so any Int, negatives included, can come back.
     */
    open fun nextInt(): Int = nextBits(32)

    /**
     * Because of the range check, until must be positive.
     */
    open fun nextInt(until: Int): Int = nextInt(0, until)

    internal companion object Default : AbstractRandom(), Serializable {
        // Created once, when the companion is first initialized. Every caller of Default shares
        // it.
        private val platformRandom = PlatformSupport.instance.defaultRandom()

        /** The shared generator, as the loyalty stamps name it. */
        val defaultInstance: AbstractRandom get() = this

        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        override fun nextInt(): Int = platformRandom.nextInt()
        override fun nextInt(until: Int): Int = platformRandom.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)

        // serialized as a marker that resolves back to this shared instance
        private fun writeReplace(): Any = SerializedDefault

        object SerializedDefault : Serializable {
            /**
             * AbstractRandom here names the companion, so deserializing yields the same shared
             * instance.
             */
            private fun readResolve(): Any = AbstractRandom
        }
    }


    open fun nextInt(from: Int, until: Int): Int {
        // An empty or inverted range fails with IllegalArgumentException.
        require(until > from) { "Random range is empty: [$from, $until)." }
        val size = until - from
        // A negative size means until - from overflowed, so the range holds more than 2^31 values.
        // Int.MIN_VALUE is the one overflow that is still a power of two (2^31).
        if (size > 0 || size == Int.MIN_VALUE) {
            val rnd = if ((size and -size) == size) {
                // size is a power of 2
                val bitCount = 31 - Integer.numberOfLeadingZeros(size)
                nextBits(bitCount)
            } else {
                // reject out-of-range values
                var value: Int
                do {
                    // The shift leaves a non-negative 31-bit value, so % never returns a negative.
                    val bits = nextInt().ushr(1)
                    value = bits % size
                } while (bits - value + (size - 1) < 0)
                value
            }
            return from + rnd
        } else {
            // range wider than Int: draw until the value falls inside it
            while (true) {
                // The range covers more than half of all Ints, so fewer than two draws are
                // expected.
                val number = nextInt()
                if (from <= number && number < until) {
                    return number
                }
            }
        }
    }
}
