package app.media

import android.net.Uri

/** Tells whether a Uri is one a loader handles. */
interface UriFilter {
    fun matches(uri: Uri): Boolean
}
