package repository

/** The DAO whose list insert the background save of a list (BackgroundTask kind 10) runs: the impressions' cache. */
typealias CachedListDao = app.CacheOwner
