// Stand-in for material3's minified launcher lambda (n1_2) that settles a sheet (f3_2) at the value a swipe ended
// on, when the sheet's check lets it; the swipe's velocity only sets the animation's speed, which nothing here draws.
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

class n1_2(
    private val sheet: f3_2,
    private val target: g3_2,
    @Suppress("UNUSED_PARAMETER") velocity: Float,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheet.c.b(target)) sheet.c.currentValue = target
    }
}
