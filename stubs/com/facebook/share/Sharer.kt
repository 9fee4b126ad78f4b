// Stand-in for com.facebook.share.Sharer (com.facebook.android:facebook-share), which the build cannot have.
package com.facebook.share

interface Sharer {
    /** The outcome of a finished share: the id of the post, when one was made. */
    class Result(val postId: String?)
}
