package commonui

/** Told by a web view when its page loading changes. */
interface WebViewLoadingCallback
