package com.app.tgtg.model.remote.manufacturer.request

/**
 * Renaming or reordering constants changes their name() and ordinal values.
 */
enum class SearchType {
    ALL,
    DEFAULT,
    VEGAN,
    VEGETARIAN
}
