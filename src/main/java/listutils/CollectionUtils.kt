package listutils

/** Null-safe checks on collections. */
object CollectionUtils {
    @JvmStatic
    fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = collection != null && collection.isNotEmpty()
}
