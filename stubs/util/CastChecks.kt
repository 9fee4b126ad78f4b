// Invented name for the Kotlin intrinsic null check a merged lambda runs on its argument before destructuring it.
package util

object CastChecks {
    @JvmStatic
    fun verify(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
