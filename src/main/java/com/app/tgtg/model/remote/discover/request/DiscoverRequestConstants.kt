package com.app.tgtg.model.remote.discover.request

/**
 * Fixed values the discover bucket request carries: the experiment this build asks the feed for
 * (none) and whether the backend should answer in debug mode (never, in a release build).
 */
enum class DiscoverRequestConstants(val value: Any) {
    EXPERIMENT(""),
    DEBUG_MODE(false),
}
