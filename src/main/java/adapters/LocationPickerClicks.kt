package adapters

/** The click adapter that hands each click's view to its callback, as the location picker's banner names it. */
typealias ClickListenerAdapter = qd.ClickListenerAdapter
