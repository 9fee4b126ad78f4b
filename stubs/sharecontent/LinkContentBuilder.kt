// Stand-in for the Facebook SDK's ShareLinkContent.Builder (com.facebook.android:facebook-share).
package sharecontent

import android.net.Uri

class LinkContentBuilder {
    var contentUrl: Uri? = null
    var shareHashtag: Hashtag? = null
}
