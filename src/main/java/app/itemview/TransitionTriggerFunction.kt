package app.itemview

import androidx.constraintlayout.motion.widget.MotionLayout

/** Called with the motion layout and the id of a key trigger it fired during a transition. */
interface TransitionTriggerFunction : (MotionLayout, Int) -> Unit
