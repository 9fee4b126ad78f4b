package com.app.tgtg.activities.storeview

/**
 * What the store screens' live data carry: the loaded store, a flag (no location, opened from a
 * deep link) or the error of a failed fetch, each set by the fetch tasks.
 */
typealias ViewModelState = Any
