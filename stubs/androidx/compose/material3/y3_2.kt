// Plain stand-ins for minified material3 pieces: y3_2 = a state holder whose static a(state, value) sets its value, and
// a swipe's state (i = the offset it is at, j = the last velocity);
// h1_2 = the launcher lambda that moves a sheet (f3_2) to its partly expanded value.
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

class y3_2 {
    @JvmField
    var value: Any? = null

    @JvmField
    val i: o0.i1_2<Float> = o0.o1_2(0f)

    @JvmField
    val j: o0.i1_2<Float> = o0.o1_2(0f)

    companion object {
        @JvmStatic
        fun a(state: y3_2, value: Any?) {
            state.value = value
        }
    }
}

class h1_2(private val sheet: f3_2, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.c.currentValue = g3_2.PartiallyExpanded
    }
}
