/*
 * Classifies a Uri as a local file path, or, for any other kind, as an android.resource reference
 * with an authority and exactly two path segments.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri

class LocalUriFilter(
    private val kind: Int,
): UriFilter {

    override fun matches(
        uri: Uri,
    ): Boolean {
        // Any kind other than KIND_FILE falls through to the resource check.
        when (kind) {
            KIND_FILE -> {
                val scheme = uri.scheme
                // Absolute local file paths, excluding the bundled asset folder
                return !(scheme == ContentResolver.SCHEME_FILE &&
                    uri.pathSegments.firstOrNull() == "android_asset") &&
                    (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
                    uri.path.orEmpty().startsWith('/') &&
                    uri.pathSegments.firstOrNull() != null
            }
            else -> {
                return uri.scheme == "android.resource" &&
                    !uri.authority.isNullOrBlank() &&
                    uri.pathSegments.size == 2
            }
        }
    }

    companion object {
        const val KIND_FILE = 1
    }
}
