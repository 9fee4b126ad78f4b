package app.links

/**
 * A link handed to the app after install (a deferred link): [deepLink] holds the link's address,
 * read at start to keep a voucher or invitation code from it.
 */
class DeepLinkData(val deepLink: Target?) {

    /** The link itself; [uri] is its address as text. */
    class Target(val uri: String?)
}
