package errors

/** What a list screen's error offers when its items can't be loaded for the user's location. */
enum class ErrorActions {
    /** No location is known: the user is asked to allow location access again. */
    ERROR_RETRY_AUTHORIZE,

    /** The chosen city is not served. */
    ERROR_CITY_NOT_SUPPORTED,
}
