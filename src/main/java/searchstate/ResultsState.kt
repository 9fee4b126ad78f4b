package searchstate

/** How much a search delivered: nothing, a few results (five or fewer), or a full page. */
enum class ResultsState {
    NO_RESULTS,
    FEW_RESULTS,
    FULL_RESULTS,
}
