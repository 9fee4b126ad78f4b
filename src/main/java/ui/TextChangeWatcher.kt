package ui

/** The text watcher that hands the text to its callback after each change, as the location picker's banner names it. */
typealias TextChangeWatcher = adapters.TextWatcherAdapter
