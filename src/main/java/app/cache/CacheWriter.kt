package app.cache

/** Takes a message to show or keep; the request owner's cache holder is one. */
fun interface CacheWriter {
    fun write(value: String)
}
