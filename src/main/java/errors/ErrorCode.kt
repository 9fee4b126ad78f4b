package errors

/**
 * Why the search screen's loaders (app.browse2) could not load: the list or the filters' count
 * found no location, or the list or the location failed to load. An [app.error.ErrorEvent] carries it.
 */
enum class ErrorCode {
    LIST_LOCATION_MISSING,
    LIST_LOAD_FAILED,
    COUNT_LOCATION_MISSING,
    COUNT_LOCATION_FAILED,
}
