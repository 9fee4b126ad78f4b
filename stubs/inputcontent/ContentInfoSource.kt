// Stand-in for androidx.core's input content info implementation interface (the uri, link, description
// and platform object of content a keyboard commits).
package inputcontent

import android.content.ClipDescription
import android.net.Uri

interface ContentInfoSource {
    fun getContentUri(): Uri?

    fun getDescription(): ClipDescription?

    fun getLinkUri(): Uri?

    fun getInputContentInfo(): Any?

    fun requestPermission()
}
