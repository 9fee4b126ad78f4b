package wd

/** The list screens' error states, under the names the search screen's callback imports. */
typealias DiscoverError = app.error.DiscoverError

/** A failure whose screen offers a retry action. */
typealias ErrorEvent = app.error.ErrorEvent
