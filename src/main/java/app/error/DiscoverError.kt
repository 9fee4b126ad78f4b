package app.error

/** What a list screen shows instead of its content when loading fails or finds nothing. */
sealed class DiscoverError

/** The device is offline. */
object NoInternetError : DiscoverError()

/** The request worked but returned nothing to show. */
object EmptyResultError : DiscoverError()

/** Any other failure, shown with a generic message. */
object GenericErrorEvent : DiscoverError()

/** A failure whose screen offers [action] (a retry or an error code). */
class ErrorEvent(val action: Any?) : DiscoverError() {
    /** The error view's tap: runs [action] when it is a retry, else does nothing. */
    @Suppress("UNCHECKED_CAST")
    val onClick: () -> Unit
        get() = { (action as? () -> Unit)?.invoke() }
}

/** A failure answered by the server; [action] is run on retry. */
class HttpErrorEvent(val action: Any?) : DiscoverError()

/** The request failed for lack of a connection (the map's retry card). */
object NetworkError : DiscoverError()

/** The search found nothing with the active filters. */
object NoResults : DiscoverError()

/** There is nothing to show around the chosen location. */
object NoLocationResults : DiscoverError()

/** Network failures told apart from server errors. */
enum class NetworkErrorType {
    /** The host could not be resolved (no connection). */
    UNKNOWN_HOST
}
