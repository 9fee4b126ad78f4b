package app.impression

/**
 * Where an item was seen; stored as the impression's context type.
 */
enum class ItemScope {
    DISCOVER,
    LIST,
    SEARCH_LIST,
    FAVORITE_LIST,
    RECOMMENDATIONS,
    DETAIL,
}
