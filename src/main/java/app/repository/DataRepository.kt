package app.repository

import app.cache.CacheWriter
import app.identity.CacheEntry

/**
 * Loads the entries that [source] keeps and hands each one's key on to [cache] (an
 * app.cache.CacheWriter, as DataSetupCoroutine has it).
 */
class DataRepository(@JvmField val cache: Any?, private val source: SourceRepository) {

    /** The entries [source] keeps now, by identifier. */
    suspend fun load(): Map<String, CacheEntry> = source.refresh()

    /** Each loaded entry that is still kept, its key written through [cache] in order. */
    suspend fun loadEntries(): List<CacheEntry> {
        val entries = load()
        val loaded = ArrayList<CacheEntry>()
        for (key in entries.keys) {
            val cacheEntry = source.fetch(key) ?: continue
            (cache as CacheWriter).write(key)
            loaded += cacheEntry
        }
        return loaded
    }
}
