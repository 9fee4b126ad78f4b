// Stand-in for the Facebook SDK's ShareHashtag (com.facebook.android:facebook-share).
package sharecontent

class Hashtag(builder: HashtagBuilder) {
    val hashtag: String? = builder.hashtag
}
