package errors

/*
 * The errors the Favourites tab's flash-sale refresh publishes, under the names it imports: they are
 * the list screens' errors of app.error (the offline one is NoInternetError).
 */

typealias EmptyResultError = app.error.EmptyResultError
typealias GenericErrorEvent = app.error.GenericErrorEvent
typealias NetworkErrorType = app.error.NoInternetError
