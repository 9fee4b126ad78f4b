package app.discover.view

/** The Discover list's bucket row, under the name TaskRunner kind 1 gives it (its "see all" is openBucket). */
typealias DiscoverBucketView = DefaultBucketView
