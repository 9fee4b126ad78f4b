// Stand-in for Room's minified observer wrapper: b(tables) tells the observer which of its tables were invalidated.
package y4

class s_2(val observer: r_2) {
    fun b(tables: Array<String?>) {
        val invalidated = tables.filterNotNull().filter { table -> observer.tables.any { it.equals(table, ignoreCase = true) } }.toSet()
        if (invalidated.isNotEmpty()) {
            observer.onInvalidated(invalidated)
        }
    }
}
