package helpers

/** Small conversions of the interpreter helpers. */
object Utilities {

    /** The whole-number result code of a numeric result (2.0 gives 2); NaN gives 0. */
    @JvmStatic
    fun toResultCode(value: Double): Int = if (value.isNaN()) 0 else value.toInt()
}
