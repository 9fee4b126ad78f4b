package strings

/**
 * Joins two parts around a separator, as in "menu" + "." + "pdf".
 */
object StringJoinUtils {

    @JvmStatic
    fun join(first: String?, separator: String?, second: String?): String = "$first$separator$second"
}
