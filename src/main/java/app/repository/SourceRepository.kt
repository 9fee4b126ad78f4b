package app.repository

import app.identity.CacheEntry
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Cache entries kept in memory under their identifiers, read and written under one lock. */
class SourceRepository {
    private val lock = Mutex()
    private val entries = LinkedHashMap<String, CacheEntry>()

    /** The entry kept under [identifier] (its string form), or null. */
    suspend fun fetch(identifier: Any?): CacheEntry? {
        val cacheEntry = lock.withLock { entries[identifier.toString()] }
        return cacheEntry
    }

    /** The entries kept now, in the order they were first kept. */
    suspend fun refresh(): Map<String, CacheEntry> = lock.withLock { LinkedHashMap(entries) }

    /** Keeps [entry] under its identifier, in place of the one kept there. */
    suspend fun update(entry: CacheEntry?) {
        if (entry == null) return
        lock.withLock { entries[entry.identifier] = entry }
    }
}
