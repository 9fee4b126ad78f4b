package app.rating.callbacks

/** The rating questions screen's remembered click wrappers: kind 1 the bottom button's, kind 2 the header's skip; each runs [callback]. */
class CallbackLambda(private val kind: Int, private val callback: Function0<Unit>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2 -> callback()
        }
    }
}
