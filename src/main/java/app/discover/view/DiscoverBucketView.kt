package app.discover.view

/** A row view of the Discover list, under the name TaskRunner kind 1 gives it (its "see all" is openBucket). */
typealias DiscoverBucketView = BucketView
