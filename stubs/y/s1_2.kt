// Stand-in for the minified androidx.compose.foundation.gestures.ScrollableState (y.s1_2): e(priority, block,
// continuation) = scroll(priority, block).
package y

import androidx.compose.foundation.MutatePriority

interface s1_2 {
    fun e(priority: MutatePriority, block: Function2<*, *, *>, continuation: qn.f_2): Any?
}
