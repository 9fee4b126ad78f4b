package app.state

/** What the opt-in screen shows: the header graphics with the close button, and the decline button. */
data class OptInUiState(
    val showGraphics: Boolean,
    val showNegativeButton: Boolean,
)
