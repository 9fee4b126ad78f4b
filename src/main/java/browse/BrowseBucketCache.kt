package browse

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * Hands a bucket already on screen to the bucket screen, which has no filler type to fetch it
 * again: the caller sets it before starting the screen, the screen takes it once.
 */
object BrowseBucketCache {
    var displayType: String? = null
    var bucket: DiscoverBucket? = null

    /** The waiting bucket, cleared so a later screen does not show it again. */
    fun take(): DiscoverBucket? = bucket.also {
        bucket = null
        displayType = null
    }
}
