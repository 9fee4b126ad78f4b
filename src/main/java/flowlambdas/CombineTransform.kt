package flowlambdas

import kotlin.coroutines.Continuation

/**
 * The compiled suspend transforms of combined flows (value, value, continuation); none suspends. Kind 1: the liked
 * reasons and the comment of the positive feedback question, true while neither is given (the question unanswered).
 */
class CombineTransform(private val kind: Int, private val continuation: Continuation<*>?) : Function3<Any?, Any?, Continuation<*>, Any?> {
    override fun invoke(first: Any?, second: Any?, continuation: Continuation<*>): Any? = when (kind) {
        1 -> (first as List<*>).isEmpty() && (second as String).isBlank()
        else -> throw IllegalArgumentException("No combine transform of kind $kind")
    }
}
