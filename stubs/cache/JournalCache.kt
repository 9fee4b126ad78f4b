// Stand-in for okhttp3.internal.cache.DiskLruCache as its journal writer sees it: hasJournalErrors is set when writing
// the journal failed, so the cache rebuilds it.
package cache

open class JournalCache {
    @Volatile
    var hasJournalErrors: Boolean = false
}
