package app.orders

/** [app.CancelOrderQuery] under the name the contact form's cancel step uses (kind 0). */
typealias OrderStateCallable = app.CancelOrderQuery
