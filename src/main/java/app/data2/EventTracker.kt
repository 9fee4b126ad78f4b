package app.data2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.CacheOwner
import app.api.ApiService
import app.model.Impression
import app.tasks.BackgroundTask
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import y4.k0_2

class EventTracker(
    context: Context,
    private val externalScope: CoroutineScope,
    val apiService: ApiService,
    val userRepository: UserRepository,
    val impressionDao: CacheOwner,
    val eventDataStore: DataStore<Preferences>
) {

    var isPostingImpressions = false

    /**
     * Set after the backend refused a batch of impressions; later batches stay in the cache.
     */
    var started = false

    init {
        // A non-daemon timer whose first run is immediate, then one every 20 seconds.
        Timer("postImpressions", false)
            .scheduleAtFixedRate(0L, POST_INTERVAL_MS) { flushImpressions() }
    }

    fun trackImpression(impression: Impression) {
        externalScope.launch(Dispatchers.IO) {
            ImpressionCounter(impression, this@EventTracker).count()
        }
    }

    /** Same as [trackImpression]. */
    fun track(impression: Impression) = trackImpression(impression)

    /** Same as [trackImpression]. */
    fun record(impression: Impression) = trackImpression(impression)

    /**
     * Returns the stored heartbeat time, or stores and returns the current time
     * when none is stored or it is at least [SESSION_TIMEOUT_MS] old.
     */
    suspend fun refreshSession(): Long? {
        val now = System.currentTimeMillis()
        val last = eventDataStore.data.first()[HEARTBEAT_EVENT]
        // With a heartbeat stored at 1,000,000 ms, a call at 1,500,000 returns 1,000,000, since
        // 500,000 is under 600,000. A call at 1,600,000 stores and returns 1,600,000.
        return if (last == null || now - last >= SESSION_TIMEOUT_MS) {
            eventDataStore.edit { it[HEARTBEAT_EVENT] = now }
            now
        } else last
    }

    fun flushImpressions() {
        // The DataStore work is launched on IO in externalScope, so the timer thread does not wait
        // for it.
        externalScope.launch(Dispatchers.IO) {
            refreshSession()
            // Then the day's heartbeat and the cached impressions go to the backend; the sent ones leave the cache.
            runCatching {
                sendHeartbeat(this@EventTracker)
                // One batch at a time: the timer and the app going to the background can flush together.
                if (synchronized(this@EventTracker) { isPostingImpressions.also { isPostingImpressions = true } }) return@runCatching
                try {
                    val cached = cachedImpressions()
                    if (sendImpressions(this@EventTracker, cached)) impressionDao.savedWriter.saveAll(cached)
                } finally {
                    isPostingImpressions = false
                }
            }.onFailure { logging.Logger2.logger.warn(it, "Tracking events not sent") }
        }
    }

    /** The impressions not yet sent, oldest first, read by the impressions' Room read (BackgroundTask kind 9). */
    @Suppress("UNCHECKED_CAST")
    private fun cachedImpressions(): List<Impression> =
        BackgroundTask(impressionDao, 9, k0_2.a(0, "SELECT * FROM impressions ORDER BY id")).call() as List<Impression>

    companion object {
        private const val POST_INTERVAL_MS: Long = 20_000
        private const val SESSION_TIMEOUT_MS: Long = 600_000
        val HEARTBEAT_EVENT: Preferences.Key<Long> = longPreferencesKey("heartbeat")
        val SESSION_EVENT: Preferences.Key<Long> = longPreferencesKey("session")
        /** When the day's HEARTBEAT event last reached the backend; apart from [HEARTBEAT_EVENT], which [refreshSession] keeps. */
        val LAST_HEARTBEAT_KEY: Preferences.Key<Long> = longPreferencesKey("lastHeartbeat")
    }

}
