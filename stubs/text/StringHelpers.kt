// Kotlin's string concatenation helper under its minified name (package text).
package text

object StringHelpers {
    @JvmStatic
    fun concatStrings(first: String?, second: String?): String = first + second
}
