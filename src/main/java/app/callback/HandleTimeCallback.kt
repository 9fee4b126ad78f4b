package app.callback

/**
 * The order row's time callback is the app's single click and callback action class: kind 8 takes an order
 * row's end time (epoch milliseconds), runs the row's countdown in its holder and, once it ends, reloads the
 * orders through the adapter (SwitchLambda kind 6).
 */
typealias HandleTimeCallback = app.store.view.ClickActionHandler
