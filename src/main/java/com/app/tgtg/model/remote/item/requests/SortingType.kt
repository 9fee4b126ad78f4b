package com.app.tgtg.model.remote.item.requests

/** Order of a suggestion list; sent by name. */
enum class SortingType {
    RELEVANCE
}
