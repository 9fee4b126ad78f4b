/*
 * Builds image cache keys from Uri keys, so resource images loaded in light and dark mode get
 * separate entries.
 */
package app.imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.RequestContext

/** Adds the night-mode bits of uiMode to keys of android.resource URIs. */
class UriCacheKeyFactory : CacheKeyFactory {
    override fun cacheKey(key: Any, request: RequestContext): String {
        // Any key that is not a Uri makes this cast throw.
        val uri = key as Uri
        // For example, a resource Uri in night mode gets the suffix -32 (UI_MODE_NIGHT_YES), while
        // other schemes keep the plain string.
        return when (uri.scheme) {
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                "${uri}-${request.context.resources.configuration.run { uiMode and Configuration.UI_MODE_NIGHT_MASK }}"
            }
            else -> uri.toString()
        }
    }
}
