package app.ui2

suspend fun delayedCoroutine(
    coroutine: suspend (Any?) -> Unit,
    delay: (Long) -> Any?,
    delayTime: Long
) {
    // delay runs first, and its result is handed to coroutine.
    coroutine.invoke(delay.invoke(delayTime))
}
