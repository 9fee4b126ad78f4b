package app.buckets

/** What the Discover buckets hold right now, as the main screen's banners ask it. */
object BucketFactory {
    /** Discover shows a bucket of manufacturer items: the manufacturer banner may show over it. */
    @JvmStatic
    var isManufacturerBucket: Boolean = false
}
