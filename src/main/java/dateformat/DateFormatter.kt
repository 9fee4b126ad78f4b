package dateformat

/** The date formatter under the name the badges page calls: an ISO date shown as a date with its year. */
typealias DateFormatter = app.ui2.PickupIntervalFormatter
