// Plain stand-in for minified androidx.compose.ui.platform.AndroidUriHandler: a = the context it opens links with.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

class x0_2(@JvmField val a: Context) : UriHandler {
    override fun openUri(uri: String) {
        a.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
