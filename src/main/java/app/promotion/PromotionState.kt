package app.promotion

/** What the delivered-products tab shows: the first-load spinner, the results list, or the error view. */
enum class PromotionState {
    LOADING,
    CONTENT,
    ERROR,
}
