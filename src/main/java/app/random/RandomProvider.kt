/*
 * Adapts a java.util.Random to Kotlin's Random: subclasses supply impl, and every call draws from
 * it.
 */
package app.random

import java.util.Random

/** A Kotlin [kotlin.random.Random] that draws every number from the java.util.Random [impl]. */
abstract class RandomProvider : kotlin.random.Random() {
    abstract val impl: Random

    /**
     * Keeps the top bitCount bits, e.g. 8 shifts by 24 for 0..255; the mask is 0 only when
     * bitCount is 0.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }
}
