package functions

import androidx.constraintlayout.motion.widget.MotionLayout

/** A motion layout's transition progress: the layout, its start and end states and the progress. */
fun interface ComposedFunction4 {
    fun call(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float)
}
