package orderprogress

/** An order's progress: its store, item, state and time line (the order list's row view). */
typealias OrderProgressView = app.activity.OrderItemView
