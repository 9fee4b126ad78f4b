package app.collections

/** Map builders the tracking calls use with an array of key/value pairs. */
object Maps {
    /** A hash map of [pairs]; a later pair with the same key replaces an earlier one. */
    @JvmStatic
    fun <K, V> of(pairs: Array<out Pair<K, V>>): HashMap<K, V> = hashMapOf(*pairs)
}
