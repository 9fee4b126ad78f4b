package app.checkout.overview

/**
 * What a tap on a link in a popup text stands for: the [source] it was tapped in and its [url].
 */
data class LinkClickBehaviorLogic(val source: String, val url: String?)
