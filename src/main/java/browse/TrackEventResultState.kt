package browse

/** The outcome of a browse search as reported with the results screen event. */
enum class TrackEventResultState(val value: String) {
    RESULTS("results"),
    NO_RESULTS("no_results"),
    ERROR("error"),
}
