package pending

/** A result some caller waits for; [complete] hands it the value once it is known. */
interface PendingResult {
    fun complete(value: Any?)
}
