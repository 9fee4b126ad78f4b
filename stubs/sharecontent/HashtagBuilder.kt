// Stand-in for the Facebook SDK's ShareHashtag.Builder (com.facebook.android:facebook-share).
package sharecontent

class HashtagBuilder(var hashtag: String?)
