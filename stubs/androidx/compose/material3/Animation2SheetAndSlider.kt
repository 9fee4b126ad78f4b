// Plain stand-ins for Material 3 pieces that app.animation2.DispatchingLambda drives under minified names: r1_2 = a
// bottom sheet's settle after a drag (the stand-in sheet has no anchors, so a downward fling hides it, else it stays),
// q1_2 = the completion that dismisses once the sheet is hidden (kind 1), t5_2 = SliderState (b() = value, d = set).
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

class r1_2(private val sheet: f3_2, private val velocity: Float, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (velocity > 0f) sheet.a()
    }
}

class q1_2(private val sheet: f3_2, private val onDismiss: Function0<Unit>, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (sheet.currentValue == g3_2.Hidden) onDismiss.invoke()
    }
}

class t5_2(initial: Float, private val range: ClosedFloatingPointRange<Float> = 0f..1f) {
    private var value: Float = initial

    fun b(): Float = value

    fun d(newValue: Float) {
        value = newValue.coerceIn(range)
    }
}
