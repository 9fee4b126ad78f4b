package app.dordanex

/** The component type through which the browse bucket activity is injected. */
interface BrowseBucketComponent
