package app.ui.components

/**
 * startReached and stopReached are mutable, so a copy sharing these flags can change without the
 * list holding it being rebuilt.
 */
data class LottieMarker(
    val name: String,
    val start: Float,
    val stop: Float,
    var startReached: Boolean,
    var stopReached: Boolean,
    var actionStart: () -> Unit,
    var actionStop: () -> Unit
)
