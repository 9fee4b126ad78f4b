// Stand-in for androidx.compose.ui.MotionDurationScale under the name the app imports: a coroutine context element
// giving the factor that animation durations are multiplied by.
package motion

import kotlin.coroutines.CoroutineContext

interface DurationScale : CoroutineContext.Element {
    fun scaleFactor(): Float
}
