// Stand-in for the minified image loader's cache-key hook, which app/imagecache/UriCacheKeyFactory implements:
// the memory-cache key of a request's data.
package app.imagecache

import app.imagerequest.RequestContext

interface CacheKeyFactory {
    fun cacheKey(key: Any, request: RequestContext): String
}
