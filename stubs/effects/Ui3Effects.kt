// Effect helpers that app/ui3's ComposeLambda calls: ScopeHelpers wraps a remembered coroutine scope;
// RatingLambda (kinds 27 and 28, also named v.l_2) is a rating card's star tap: it keeps the new rating and reports it.
package effects

object ScopeHelpers {
    /** The remembered holder of [scope]; the stand-in composer keeps no slot, so it is made anew. */
    @JvmStatic
    fun wrapScope(scope: kotlinx.coroutines.CoroutineScope, composer: o0.x_2): runtime.ScopeCanceller =
        runtime.ScopeCanceller(scope)
}

/** A star tap with its rating: [ratingState] takes it, then [onRatingChanged] gets it ([order] is the rated one). */
class RatingLambda(
    private val kind: Int,
    private val order: Any?,
    private val ratingState: o0.l3_2<*>,
    private val onRatingChanged: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(rating: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (ratingState as o0.i1_2<Any?>).value = rating
        onRatingChanged(rating)
        return Unit
    }
}
