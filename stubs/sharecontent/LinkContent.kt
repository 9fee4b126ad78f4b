// Stand-in for the Facebook SDK's ShareLinkContent (com.facebook.android:facebook-share): a link to share, with its hashtag.
package sharecontent

import android.net.Uri

class LinkContent(builder: LinkContentBuilder) {
    val contentUrl: Uri? = builder.contentUrl
    val shareHashtag: Hashtag? = builder.shareHashtag
}
