package discover

/* The error events under the package name the order overview's click dispatcher imports them by (`app.error`). */

typealias DiscoverError = app.error.DiscoverError
typealias ErrorEvent = app.error.ErrorEvent
typealias OrderErrorRetry = app.error.OrderErrorRetry
typealias RetryEvent = app.error.RetryEvent
typealias DismissEvent = app.error.DismissEvent
typealias ReloadEvent = app.error.ReloadEvent
typealias ContactEvent = app.error.ContactEvent
typealias HelpEvent = app.error.HelpEvent
