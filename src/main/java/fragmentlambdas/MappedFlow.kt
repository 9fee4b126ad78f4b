package fragmentlambdas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A flow mapped by kind. Kind 6: a typed amount, true while it is empty (the spend question unanswered). */
class MappedFlow(source: Flow<*>, kind: Int) : Flow<Any?> by source.map({ value ->
    when (kind) {
        6 -> (value as String).isEmpty()
        else -> throw IllegalArgumentException("No mapped flow of kind $kind")
    }
})
