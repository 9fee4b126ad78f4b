// Stand-in for the minified DataStore MutablePreferences (b4.a_2): a preferences map, built empty; startFrozen
// marks it read-only, as the corruption handlers return it to replace an unreadable file.
package b4

class a_2(@JvmField val startFrozen: Boolean) {
    @JvmField
    val map: MutableMap<String, Any?> = LinkedHashMap()

    /** The same map under its minified field name. */
    @JvmField
    val a: MutableMap<String, Any?> = map

    /** Throws while the set is read-only (a frozen set may not be changed). */
    fun c() {
        check(!startFrozen) { "Do not mutate preferences once returned to DataStore." }
    }

    /** Sets [key] to [value] (MutablePreferences.set); throws while the set is read-only. */
    fun d(key: d_2, value: Any?) {
        c()
        map[key.name] = value
    }
}
