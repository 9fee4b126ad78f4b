package events

/** The list screens' error states, under the names the search screen's loaders (app.browse2) import. */
typealias ErrorEvent = app.error.ErrorEvent

/** The request worked but found nothing to show. */
typealias EmptyResultError = app.error.EmptyResultError

/** Any other failure, shown with a generic message. */
typealias GenericErrorEvent = app.error.GenericErrorEvent

/** The device is offline. */
typealias NoInternetError = app.error.NoInternetError

/** Network failures told apart from server errors. */
typealias NetworkErrorType = app.error.NetworkErrorType
