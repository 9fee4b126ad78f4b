package app.rating.callbacks

import javax.net.ssl.SSLPeerUnverifiedException

// Several callbacks share this class; the tag selects how the wrapped callback is run
class TaggedInvoker(
    val tag: Int,
    private val invokeCallback: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? =
        when (tag) {
            // These tags return the callback's own result unchanged.
            5, 7, 11 -> invokeCallback!!.invoke()
            0, 1, 2, 3, 4, 6, 8 -> {
                invokeCallback!!.invoke()
                Unit
            }
            // Only tags 9 and 10 allow a null callback. The other tags throw on null.
            9, 10 -> {
                invokeCallback?.invoke()
                Unit
            }
            else ->
                try {
                    // Any other tag expects a list result. An unverified TLS peer yields an empty
                    // list instead.
                    invokeCallback!!.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
        }
}
