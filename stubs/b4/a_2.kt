// Stand-in for the minified DataStore MutablePreferences (b4.a_2): a preferences map, built empty; startFrozen
// marks it read-only, as the corruption handlers return it to replace an unreadable file.
package b4

class a_2(@JvmField val startFrozen: Boolean) {
    @JvmField
    val map: MutableMap<String, Any?> = LinkedHashMap()
}
