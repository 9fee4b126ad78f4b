// Stand-in for the minified kotlinx.coroutines flow ko.e0_2 (combine of two flows): emits [transform] of the latest
// values of both flows, handing on to the served combine. The transform is a compiled suspend lambda (value, value,
// continuation).
package ko

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
class e0_2(first: Flow<*>, second: Flow<*>, transform: Function3<*, *, *, *>) :
    Flow<Any?> by combine(first, second, transform as suspend (Any?, Any?) -> Any?)
